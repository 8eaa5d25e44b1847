/*
 * Declares the auction home screen's contract: the presenter loads the page data, the auctioning
 * list and the liked list by uid and handles navigation, and results come back through the
 * matching View setters.
 */
package com.renteren.trafmarket.android.pager.hyauction

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.AuctionPageBean
import com.renteren.trafmarket.android.bean.AuctioningBean

class HyAuctionContract{

    interface View: BaseView<Presenter>{
        fun setAuctionData(data : AuctionPageBean)

        fun setAuctioning(data: List<AuctioningBean>)

        /**
         * Takes the same AuctionPageBean type as setAuctionData.
         */
        fun setHomeData(data: AuctionPageBean)

        fun setLikeData(data: List<AuctioningBean>)
    }

    interface Presenter: BasePresenter{

        fun loadAuction(uid : String)

        fun toDetailPage(tid : String)

        fun toFourPage(type : String)

        fun toAuctionList(uid : String)

        fun getAuctioningData(uid : String)

        fun getLikeData(uid : String)

        fun goRecharge(url : String)
    }
}
