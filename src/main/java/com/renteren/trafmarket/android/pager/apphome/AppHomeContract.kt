package com.renteren.trafmarket.android.pager.apphome

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

/**
 * Pairs the home screen's presenter and view; both sides declare changeIndexMustPass.
 */
class AppHomeContract {
    interface Presenter : BasePresenter{
        fun uploadContactList()
        fun saveBrowsingHistorys()
        fun changeIndexMustPass()
    }

    interface View : BaseView<Presenter>{
        fun changeIndexMustPass()
    }
}
