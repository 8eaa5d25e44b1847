/*
 * Defines the registration screen's pair: the view only needs to start the code countdown, while
 * the presenter handles navigation, code requests and the registration submit.
 */
package com.renteren.trafmarket.android.pager.registered

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class RegisteredContract {
    interface View : BaseView<RegisteredContract.Presenter> {
        fun startDown()
    }

    interface Presenter : BasePresenter {
        fun goBack()
        fun getCode(phone: String)
        fun goProtocol()
        fun goLogin()
        fun goRegister(phone: String, code: String, password: String)
    }
}
