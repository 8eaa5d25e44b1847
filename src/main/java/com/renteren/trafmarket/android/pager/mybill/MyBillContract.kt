/*
 * Pairs a bill-list view that only receives bills with a presenter that loads them, adds a bill
 * and opens a tapped one.
 */
package com.renteren.trafmarket.android.pager.mybill

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView
import com.renteren.trafmarket.android.bean.BillListBean

class MyBillContract {
    interface View : BaseView<Presenter> {
        fun setListData(data: List<BillListBean>)
    }

    interface Presenter : BasePresenter {
        fun addBill()
        fun onItemClick(bean: BillListBean);
    }
}
