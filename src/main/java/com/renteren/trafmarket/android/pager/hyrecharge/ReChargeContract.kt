/*
 * Pairs the recharge view and presenter interfaces; both are empty and add nothing beyond their
 * base types.
 */
package com.renteren.trafmarket.android.pager.hyrecharge

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class ReChargeContract {
    interface View : BaseView<Presenter>{};
    interface Presenter : BasePresenter{};
}
