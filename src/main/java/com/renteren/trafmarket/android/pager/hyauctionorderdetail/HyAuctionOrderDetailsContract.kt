/*
 * Defines the contract for the auction order detail screen: the View shows the detail bean,
 * applies an address returned as an Intent and reacts to an order change, while the Presenter
 * loads details by order number, opens address editing, confirms receipt, closes the page and
 * starts payment.
 */
package com.renteren.trafmarket.android.pager.hyauctionorderdetail

import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

import com.renteren.trafmarket.android.bean.AuctionOrderDetailBean

class HyAuctionOrderDetailsContract {
    interface  View: BaseView<Presenter>{
        fun setDetailsPageData(detailsData: AuctionOrderDetailBean)

        fun setAddressData(data:Intent)

        fun chengeOrder()
    }
    interface  Presenter: BasePresenter{
        fun loadAuctionOrderDetails(ono:String)

        fun toAddAddressPage(useName: String, contact: String, mProv: String, mCity: String, mDistrict: String, addressDetail: String, ono: String)

        fun orderReceive(ono:String)

        fun finishPage()
        fun toPay(ono: String, imageUrl: String, proudctName: String, dealPrice:String, marketPrice: String, count: String, amount: String, payType: String, payInfo:String)
    }
}
