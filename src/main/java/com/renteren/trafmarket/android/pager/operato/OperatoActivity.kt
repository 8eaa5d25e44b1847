/*
 * Acts as the presenter for the carrier authentication screen, with OperatoFragment as its
 * content. On start it hands the view the phone from UserLoginUtils' stored user bean, or an empty
 * string when that is null. goOperatorAuth sends the user id, service password and agreement
 * through HttpHelper. On a correct response it opens bank-card binding only when the launching
 * intent's key_1 equals TYPE_INCREASE_THE_AMOUNT, and then it closes itself in either case.
 */
package com.renteren.trafmarket.android.pager.operato

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.pager.addbandcard1.AddBandCard1Activity
import com.renteren.trafmarket.android.pager.creditcertification.CreditCertificationActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 *  description：运营商认证
 */
class OperatoActivity : AppBasePresenterAcitivty<OperatoContaract.View>(), OperatoContaract.Presenter {

    override fun start() {
        super.start()
        mView.setPhone(UserLoginUtils.getUseBean().phone ?: "")
    }

    override fun goOperatorAuth(service_passwd: String, agreement: String) {
        val helper = HttpHelper<String>(this, mCompositeDisposable, false)
        helper.create(apis.goOperatorAuth(UserLoginUtils.getUid(), service_passwd, agreement))
        helper.setListenter(object : HttpHelper.HttpHelperListener<String> {
            override fun onNextDataNot200(data: String?) {
            }

            override fun onRequestError(e: Throwable?) {
            }

            override fun onNextCorrect(data: String?) {
                // 升额认证：下一步绑定银行卡
                if (intent.getIntExtra("key_1", 0) == CreditCertificationActivity.TYPE_INCREASE_THE_AMOUNT) {
                    startActivity(Intent(this@OperatoActivity, AddBandCard1Activity::class.java))
                }
                // Finishing after startActivity takes this screen off the back stack, so leaving
                // card binding does not return here.
                finish()
            }
        })
        helper.startRequestData()
    }

    override fun forgetPassword() {
    }

    override fun setContentFragment(): BaseFragment<*> = OperatoFragment()
}
