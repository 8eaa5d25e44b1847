/*
 * Pairs the address form view with a presenter whose single call saves the address and, for a
 * non-empty order number, binds it to that order.
 */
package com.renteren.trafmarket.android.pager.addaddress

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class AddAddressContract {
    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter {
        /**
         * 保存收货地址；ono不为空时再把它绑定到该竞拍订单
         */
        fun addAddress(useName: String, contact: String, prov: String, city: String, district: String, addressDetail: String, ono: String)
    }
}
