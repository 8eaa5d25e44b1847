/*
 * Demo host for a presenter-to-view round trip: viewCall logs a message and then calls back pCall
 * on mView, which shows a toast.
 */
package com.renteren.trafmarket.android.pager.demo

import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.LogUtil

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class DemoActivity:AppBasePresenterAcitivty<DemoContract.View>(),DemoContract.Presenter{

    override fun setContentFragment(): BaseFragment<*> {
        return DemoFragment()
    }

    override fun viewCall() {
        LogUtil.e("View 层调用presenter 层")
       mView.pCall()
    }

}
