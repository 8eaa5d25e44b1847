package com.renteren.trafmarket.android.pager.mywealth

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.MyWealthBean
import com.renteren.trafmarket.android.bean.WealthValueBean

class MyWealthContract {
    interface View : BaseView<Presenter> {
         /**
          * Called once per page; the view decides whether to replace or append.
          */
         fun setListData(bean: MyWealthBean)
         /** The page asked for did not come: the view steps back to the page it shows. */
         fun setLoadFail()
         fun setWealthValue(data: WealthValueBean)
    }
    interface Presenter : BasePresenter {
        /**
         * page_num starts at 1 and goes back to 1 whenever the selected tab changes.
         */
        fun getMyWealthData(asset_type:Int, trade_type: Int, page_num: Int)
        fun getWealthValue()
    }

}
