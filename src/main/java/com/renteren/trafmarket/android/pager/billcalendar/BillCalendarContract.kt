/*
 * Pairs the bill calendar view, which receives one month's repayment data with its year and month,
 * with the presenter that requests it.
 */
package com.renteren.trafmarket.android.pager.billcalendar

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.RepymentCalenderBean

class BillCalendarContract{
    interface View :BaseView<Presenter>{
        fun setData(bean: RepymentCalenderBean,year: Int, month: Int)
    }
    interface Presenter :BasePresenter{
        fun getRepymentCalander(year: Int,month: Int)

    }
}
