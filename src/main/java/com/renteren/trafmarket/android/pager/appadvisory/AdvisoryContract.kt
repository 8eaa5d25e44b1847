/*
 * Declares empty View and Presenter interfaces that only tie the two types together.
 */
package com.renteren.trafmarket.android.pager.appadvisory

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

object AdvisoryContract {
    interface View : BaseView<Presenter> {

    }

    interface Presenter : BasePresenter {

    }
}
