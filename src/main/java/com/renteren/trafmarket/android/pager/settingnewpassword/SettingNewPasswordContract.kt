/*
 * Contract between the new-password view and a presenter that takes the plain new password.
 */
package com.renteren.trafmarket.android.pager.settingnewpassword

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class SettingNewPasswordContract {
    interface View:BaseView<Presenter>{

    }

    interface Presenter:BasePresenter{
            fun setNewPassWord(passwordNew: String)
    }
}
