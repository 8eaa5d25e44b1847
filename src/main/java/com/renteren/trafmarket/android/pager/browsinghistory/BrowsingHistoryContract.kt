/*
 * Defines the browsing-history presenter, which fetches pages by index, opens an item and deletes
 * selected items. It also defines the view that the presenter feeds with pages, load failures and
 * deletion results.
 */
package com.renteren.trafmarket.android.pager.browsinghistory

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.BrowsingHistorysBeans

class BrowsingHistoryContract {

    interface Presenter : BasePresenter {
        fun getProductList(index: Int)

        fun onItemClick(bean: BrowsingHistorysBeans.ContentBean)


        /**
         * postition and the selected list go to the view again unchanged in delPagerData when the
         * delete succeeds.
         */
        fun delItem(postition: Int, data: List<BrowsingHistorysBeans.ContentBean>)
    }


    interface View : BaseView<Presenter> {
        /**
         * index is the page number that was asked for, with 1 as the first page.
         */
        fun setPagerData(index: Int, data: BrowsingHistorysBeans)
        /** The page asked for did not come: the view steps back to the page it shows. */
        fun setLoadFail()
        fun delPagerData(postition: Int, data: List<BrowsingHistorysBeans.ContentBean>)

        fun showEditePager()

        fun hinitEditPager()
    }
}
