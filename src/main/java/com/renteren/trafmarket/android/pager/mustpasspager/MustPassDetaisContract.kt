/*
 * Pairs an empty View and Presenter interface that only extend the base contracts.
 */
package com.renteren.trafmarket.android.pager.mustpasspager

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class MustPassDetaisContract {
    interface View: BaseView<Presenter>
    interface Presenter: BasePresenter
}
