/*
 * Declares empty view and presenter interfaces for the asset screen beyond the base contracts.
 */
package com.renteren.trafmarket.android.pager.myasset

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class MyAssetContract {
    interface View : BaseView<Presenter> {}

    interface Presenter : BasePresenter {}
}
