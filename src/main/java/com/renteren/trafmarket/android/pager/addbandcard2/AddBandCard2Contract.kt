/*
 * Defines the contract between the bank-card binding view and its presenter. The view exposes only
 * startDownTime for a countdown, while the presenter requests verification codes, submits the
 * binding and opens the web page.
 */
package com.renteren.trafmarket.android.pager.addbandcard2

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class AddBandCard2Contract {
    interface View: BaseView<Presenter>{
        fun startDownTime()
    }

    interface Presenter: BasePresenter{
        /**
         * 获取验证码
         */
        fun getCode(phone:String)


        /**
         * 绑卡
         */
        fun goBankCardAuth(bank_card_no:String,bank_reserved_phone:String,due_date:String,issuers:String,card_type:String,verify_code:String,uname:String)


        /**
         * 跳转到web界面
         */
        fun getWebView()

    }
}
