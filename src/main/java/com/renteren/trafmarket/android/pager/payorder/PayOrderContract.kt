/*
 * Pay-order contract: the view adds no methods, and the presenter's addOrder takes payment type,
 * product type, amount, order number and pay info.
 */
package com.renteren.trafmarket.android.pager.payorder

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class PayOrderContract {

    interface View : BaseView<Presenter> {

    }

    interface Presenter : BasePresenter {
        fun addOrder(type: String, productType: String, amount: String, orderNo: String, payInfo: String)
    }
}
