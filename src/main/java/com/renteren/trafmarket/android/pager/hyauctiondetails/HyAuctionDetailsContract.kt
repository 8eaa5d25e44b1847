/*
 * Defines the two sides of the auction detail screen. HyAuctionDetailsActivity implements
 * Presenter and drives the View through mView, pushing loaded details, socket data and bid results
 * into it.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.AuctionDetailsBean
import com.renteren.trafmarket.android.bean.BeanAuthor
import com.renteren.trafmarket.android.bean.BeanAuthorSuccess
import com.renteren.trafmarket.android.bean.NavTabsBean1
import com.renteren.trafmarket.android.bean.NavTabsBean2

/**
 *
 * @描述:   拍卖 详情  合同  M 层
 */
class HyAuctionDetailsContract {
    interface View : BaseView<HyAuctionDetailsContract.Presenter> {

        fun setDetailsPageData(detailsData: AuctionDetailsBean?)

        fun setAuctionDetailCallBack(data: MutableList<BeanAuthor>?)

        fun showTenderOfferSuccess(msg: String)

        /**
         * Called once details load, with the first two nav tabs already cast to their types.
         */
        fun initProduceIntroduce(detailsBean: AuctionDetailsBean, bean1: NavTabsBean1, bean2: NavTabsBean2)

        /**
         * Receives the finish result after the activity has dropped the item's socket
         * subscription.
         */
        fun onFinishCallBack(beanAuthorSuccess: BeanAuthorSuccess?)
    }

    interface Presenter : BasePresenter {

        fun loadAuctionDetails(tid: String)

        fun tenderOffer(tid: String, uid: String, coin_num: String, nickname: String, city: String)

        fun toAuctionOrderDetail(ono: String)
        fun finsihPager()
        /**
         * Drops the item's socket subscription and makes it again.
         */
        fun reStore()
    }
}
