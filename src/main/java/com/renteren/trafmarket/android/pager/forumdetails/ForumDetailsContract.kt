/*
 * Pairs a view and a presenter interface for the forum details screen, neither adding methods
 * beyond its base type.
 */
package com.renteren.trafmarket.android.pager.forumdetails

import android.trafmarket.renteren.com.projectlib.base.BasePresenter
import android.trafmarket.renteren.com.projectlib.base.BaseView

class ForumDetailsContract{

    interface View : BaseView<Presenter>

    interface Presenter: BasePresenter
}
