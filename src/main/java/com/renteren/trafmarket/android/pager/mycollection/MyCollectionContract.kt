/*
 * Pairs a view and presenter for the collection screen; neither adds a method to its base
 * interface.
 */
package com.renteren.trafmarket.android.pager.mycollection

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class MyCollectionContract {
    interface View : BaseView<Presenter>
    interface Presenter : BasePresenter

}
