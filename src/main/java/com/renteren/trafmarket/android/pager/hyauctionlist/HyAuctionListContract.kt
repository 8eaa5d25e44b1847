/*
 * Pairs the auction list screen's View, which takes list data and a change signal, with its
 * Presenter, which loads lists by uid, opens an order's details and confirms receipt by order
 * number.
 */
package com.renteren.trafmarket.android.pager.hyauctionlist

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.AuctionListBean

class HyAuctionListContract {
    interface  View: BaseView<Presenter>{
        fun setListData(data: List<AuctionListBean>)

        fun setChangeContent()
    }
    interface Presenter: BasePresenter{
        fun getAuctionListData(uid:String)

        fun toDetailPage(ono:String, postion:Int)

        fun orderReceive(ono:String)
    }
}
