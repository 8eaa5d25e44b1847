/*
 * Links the new-phone fragment, which can start a countdown, to its presenter, which requests
 * codes and submits the new number.
 */
package com.renteren.trafmarket.android.pager.setphone

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class SettingPhoneContract {
    interface View :BaseView<Presenter>{

        fun startDown()

    }
    interface Presenter : BasePresenter {
       fun getCode(phone: String)
        fun updataNewPhone(phone: String, code: String)
    }
}
