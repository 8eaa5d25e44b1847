/*
 * Pairs the real-name screen's view with a presenter whose one action submits a name and ID
 * number.
 */
package com.renteren.trafmarket.android.pager.realname

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class RealNameContract {
    interface View : BaseView<RealNameContract.Presenter> {}
    interface Presenter : BasePresenter {
        fun realName(name: String, peopleNumber: String)
    }
}
