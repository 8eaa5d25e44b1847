/*
 * Forgot-password contract: the presenter takes the raw form fields, so validation happens on its
 * side, and after a code is sent it tells the view to start its countdown.
 */
package com.renteren.trafmarket.android.pager.forgetpassword

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

/**
 * Description :忘记密码契约
 */
class ForgetPasswordContract {

    interface View : BaseView<Presenter> {

        /**
         * 开始倒计时
         */
        fun startCountdown()
    }

    interface Presenter : BasePresenter {

        /**
         * 重置密码
         */
        fun resetPassword(phone: String, code: String, newPassword:String,newPasswordAgain:String)

        /**
         * 获取验证码
         */
        fun getCode(phone: String);
    }
}
