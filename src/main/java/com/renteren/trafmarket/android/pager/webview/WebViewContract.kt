/*
 * The web page's view takes only a title and a possibly null URL; its presenter adds nothing to
 * BasePresenter.
 */
package com.renteren.trafmarket.android.pager.webview

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class WebViewContract {
    interface View : BaseView<Presenter> {
        fun showPage(title: String, url: String?)
    }

    interface Presenter : BasePresenter
}
