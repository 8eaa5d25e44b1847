/*
 * Declares the contract between the authentication screen's view and presenter. The fragment side
 * shows data and handles category choices and the protocol checkbox, while the activity side
 * loads, submits and opens the protocol page.
 */
package com.renteren.trafmarket.android.pager.authentication

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView
import android.widget.TextView

import com.renteren.trafmarket.android.bean.BaseInfoAuthBean

class AuthenticationContract{
    interface View :BaseView<Presenter>{
        fun changeIsGreeProtocol()
        fun goChoseZhiYeCategory()
        fun goChoseCategory(tvView: TextView,id:Int,idkey:Int)
        fun setChoseCategory(tvView: TextView,id:Int,idKey:Int,key: String)
        /**
         * Called from queryBaseInfoAuth only after a successful response with non-null data.
         */
        fun setPagerData(bean: BaseInfoAuthBean)
    }
    interface Presenter :BasePresenter{
        fun seeProtol()
        fun goBasicInformationAuthentication(uid: String, uname: String, idcard: String, month_max_repay_amount: String, educational: String, vehicle_state: String, vehicle_state_note: String, house_state: String, house_state_note: String, social_security: String, profession: String, running_income: String, operating_life: String?, month_income: String, working_life: String?)
        fun queryBaseInfoAuth()

    }
}
