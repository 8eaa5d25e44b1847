/*
 * Declares the add-bill view, which offers choseData with an int type, and the presenter with two
 * goAddBill overloads: one with four fields naming a platform, and one with eight fields starting
 * with a product pid.
 */
package com.renteren.trafmarket.android.pager.addbill

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class AddBillContract {
    interface View : BaseView<Presenter> {
        fun choseData(type: Int)
    }

    interface Presenter : BasePresenter {
        fun goAddBill(brorrowPlatform: String, totalRepayment: String, totalNumberOfPeriods: String, repaymentDay: String)
        fun goAddBill(pid: String, product_name: String, repayment_type: String, repayment_amount: String, repayment_date: String, repayment_day: String, bill_nper: String, loan_date: String)
    }
}
