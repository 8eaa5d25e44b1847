/*
 * Pairs the bill-details presenter, which acts on one repayment row by its position, with a view
 * that shows a loaded bill.
 */
package com.renteren.trafmarket.android.pager.billdetails

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.BillDetalsBean

class BillDetailsContract {
    interface Presenter : BasePresenter {
        fun updateStatue(postition: Int)
    }


    interface View : BaseView<Presenter> {

        fun setData(data: BillDetalsBean)
    }


}
