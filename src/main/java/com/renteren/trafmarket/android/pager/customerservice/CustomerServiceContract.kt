/*
 * Pairs the customer service view and presenter interfaces; the view adds nothing to BaseView, and
 * the presenter offers one action, dialing support.
 */
package com.renteren.trafmarket.android.pager.customerservice

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

/**
*    Description :  客户服务界面接口
 */
class CustomerServiceContract{
    interface View : BaseView<Presenter>{

    }

    interface Presenter: BasePresenter{
        /**
         * 拨打客户电话
         */
        fun callCustomerPhone()
    }
}
