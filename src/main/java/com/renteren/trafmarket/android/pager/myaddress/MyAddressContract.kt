/*
 * Pairs the address screen's view and presenter interfaces; the presenter's one action goes to the
 * add-address screen.
 */
package com.renteren.trafmarket.android.pager.myaddress

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class MyAddressContract {
    interface View : BaseView<Presenter> {

    }

    interface Presenter : BasePresenter {
        fun goAddAddress()
    }
}
