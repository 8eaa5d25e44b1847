/*
 * Declares empty View and Presenter interfaces that only tie the two types together.
 */
package com.renteren.trafmarket.android.pager.appconverter

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

object ConverterContract {
    interface View : BaseView<Presenter> {
    }

    interface Presenter : BasePresenter {
    }
}
