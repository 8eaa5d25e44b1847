package com.renteren.trafmarket.android.pager.apppass

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

/**
 * The view declares no callbacks; the presenter only opens detail pages by url.
 */
class AppMustPassContract {
    interface Presenter : BasePresenter{
        fun goMustPassDetails(url: String)
    }

    interface View : BaseView<Presenter>
}
