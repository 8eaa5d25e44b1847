/*
 * Declares the bill screen's View and Presenter pair. The view takes a bill list, an asset amount
 * as text or an empty state, and the presenter handles navigation and item taps.
 */
package com.renteren.trafmarket.android.pager.appbill

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.BillListBean

object BillContract {
    interface View : BaseView<Presenter> {
        fun setListData(data:List<BillListBean>)
        fun setAsset(asset:String)
        fun showEmptyPager()

    }

    interface Presenter : BasePresenter {
        fun goMyAsset()
        fun goCalendar()
        fun addBill()
        fun setOnItemClick(postition: Int)
    }
}
