/*
 * Declares empty view and presenter interfaces for the my-application screen, adding nothing
 * beyond the base contracts.
 */
package com.renteren.trafmarket.android.pager.myapplication

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class MyApplicationContract {
    interface View : BaseView<Presenter> {

    }

    interface Presenter : BasePresenter {

    }
}
