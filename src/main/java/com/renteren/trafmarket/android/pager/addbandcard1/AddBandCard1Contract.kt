/*
 * Pairs the presenter, which looks up a card type from a card number, with the view, which shows
 * the user's data and a bank card number.
 */
package com.renteren.trafmarket.android.pager.addbandcard1

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.LoginBean

class AddBandCard1Contract {
    interface Presenter : BasePresenter{
        fun getCradType(cardNumber:String)
    }
    interface View : BaseView<Presenter>{
        fun setPagerData(userBean : LoginBean)
        fun SetBankCardNumber(bankcard:String)
    }
}
