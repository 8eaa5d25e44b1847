/*
 * Contract for the sign-in screen: the presenter loads records and signs in, and the view shows
 * the record and the sign-in reply.
 */
package com.renteren.trafmarket.android.pager.signin

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.SignInRecordBean

class SignInContract {

    interface Presenter:BasePresenter{
        /**
         * Loads the sign-in record, which reaches the view through setSignRecord.
         */
        fun  getSignInRecordCalander(uid:String)
        /**
         * 签到
         */
        fun signIn(uid:String)

    }
    interface View: BaseView<Presenter> {
        fun setSignRecord(recordBean:SignInRecordBean)
        fun signSuccessData(signString: String)
    }
}
