/*
 * Declares the view and presenter pair for the refuse-to-com screen, where the presenter exposes
 * loading start, loading end and closing the page.
 */
package com.renteren.trafmarket.android.pager.refusetocom

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class RefuseToComContract {
    interface View : BaseView<RefuseToComContract.Presenter> {}
    interface Presenter : BasePresenter {
        fun showLoadding()
        fun loaddingFinished()
        fun finishPager()
    }
}
