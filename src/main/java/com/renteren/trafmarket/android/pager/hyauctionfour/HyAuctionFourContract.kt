/*
 * Defines the two sides of the auction list screen. HyAuctionFourActivity implements Presenter and
 * fills the View with the fetched items.
 */
package com.renteren.trafmarket.android.pager.hyauctionfour

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.AuctioningBean

/**
 *
 * @描述:  拍卖 拍卖 中  3  M 合同层
 */
class HyAuctionFourContract {
    interface View : BaseView<HyAuctionFourContract.Presenter> {
        /**
         * Receives only non-null lists from getFourData.
         */
        fun setFourData(data: List<AuctioningBean>)
    }

    interface Presenter : BasePresenter {
        /**
         * Takes an item id and opens its detail screen.
         */
        fun toDetailPage(tid: String)

        fun getFourData(uid: String, target_type: String)
    }
}
