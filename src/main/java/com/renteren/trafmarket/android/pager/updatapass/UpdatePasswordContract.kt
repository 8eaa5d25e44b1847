/*
 * Connects the password-change screen to its presenter. The presenter requests a verification code
 * and submits the new password, and the view starts the resend countdown and shows which phone
 * number got the code.
 */
package com.renteren.trafmarket.android.pager.updatapass

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class UpdatePasswordContract {
    interface View:BaseView<Presenter>{
        fun startDown(phone: String)
    }
    interface Presenter:BasePresenter{

        fun getCode()

        fun updataPassword(code: String, password: String)
    }

}
