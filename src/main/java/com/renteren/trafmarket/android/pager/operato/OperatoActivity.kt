package com.renteren.trafmarket.android.pager.operato

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

/**
 *  description：运营商认证
 */
class OperatoActivity : AppBasePresenterAcitivty<OperatoContaract.View>(), OperatoContaract.Presenter {

    override fun goOperatorAuth(service_passwd: String, agreement: String) {
    }

    override fun forgetPassword() {
    }

    /**
     * The activity is also its own presenter, and this fragment is the view it hosts.
     */
    override fun setContentFragment(): BaseFragment<*> = OperatoFragment()
}
