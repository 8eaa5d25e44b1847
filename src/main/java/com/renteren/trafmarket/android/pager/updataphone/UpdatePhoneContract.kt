/*
 * Connects the phone-change check screen to its presenter. The view shows the current number and
 * runs the code countdown, and the presenter fetches a code and verifies a code or password.
 */
package com.renteren.trafmarket.android.pager.updataphone

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class UpdatePhoneContract {

    interface View : BaseView<Presenter> {
        fun setOldPhoneNumber(phone: String)
        fun startDown()
    }

    interface Presenter:BasePresenter {
        /**
         * 获取验证码
         */
        fun getCode()

        /**
         * 校验验证码或密码
         */
        fun goCheck(check_type: Int, code_and_password: String)
    }
}
