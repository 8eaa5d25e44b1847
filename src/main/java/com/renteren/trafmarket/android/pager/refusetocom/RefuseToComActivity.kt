/*
 * Hosts RefuseToComFragment and acts as its presenter. It maps loading start and finish to the
 * base activity's view types and closes itself on finishPager.
 */
package com.renteren.trafmarket.android.pager.refusetocom

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class RefuseToComActivity : AppBasePresenterAcitivty<RefuseToComContract.View>(), RefuseToComContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return RefuseToComFragment()
    }

    override fun loaddingFinished() {
        showViewByType(TYPE_LOADDING_FINISH)
    }

    override fun showLoadding() {
        showViewByType(TYPE_LOADDING)
    }

    override fun finishPager() {
        finish()
    }
}
