/*
 * Declares the forum screen's View and Presenter pair; the view has no methods, and the presenter
 * only opens details for a URL.
 */
package com.renteren.trafmarket.android.pager.appforum

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

object AppForumContract {
    interface View : BaseView<Presenter> {
    }

    interface Presenter : BasePresenter {
        fun goForumDetails(url:String)
    }
}
