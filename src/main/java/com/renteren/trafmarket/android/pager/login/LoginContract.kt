/*
 * Declares the login contract. LoginActivity implements Presenter for navigation, code requests
 * and login, while the View exposes startDown, which getCode calls after a successful code
 * request.
 */
package com.renteren.trafmarket.android.pager.login

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

/**
 *Fun： 登陆的界面
 *
 *Desc:  接口规范
 */
class LoginContract {
    /**
     * goLoginDealth sends login_type to the server as its decimal string.
     */
    interface Presenter : BasePresenter {
        /**
         * 跳转到忘记密码界面
         */
        fun forgetPassword();

        /**
         * 跳转到注册界面
         */
        fun goRegest();

        /**
         * 获取验证码
         */
        fun getCode(phone: String);

        /**
         * 点击登陆接口
         * @code_password 获取验证码或者密码
         */
        fun goLoginDealth(phone: String, code_password: String, login_type: Int);

        /**
         * 跳转到使用协议
         */
        fun goProtocol();
    };

    interface View : BaseView<Presenter> {
        /**
         * 开始倒计时
         */
        fun startDown();
    };
}
