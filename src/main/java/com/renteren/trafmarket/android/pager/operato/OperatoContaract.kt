/*
 * Pairs the carrier authentication view, which shows a phone number and toggles protocol
 * agreement, with the presenter that submits authentication and is implemented by OperatoActivity.
 */
package com.renteren.trafmarket.android.pager.operato

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class OperatoContaract {

    interface View : BaseView<Presenter> {
        // 设置电话
        fun setPhone(phone: String)
        // 改变同意协议
        fun changeIsGreeProtocol()
    }

    interface Presenter : BasePresenter {
        /**
         * 提交运营商认证
         */
        fun goOperatorAuth(service_passwd: String, agreement: String)
        /** 返回运营商服务密码*/
        fun forgetPassword()
    }
}
