/*
 * Hosts the refuse-to-com fragment and serves as its presenter. It turns loading start and end
 * into showViewByType calls with codes 10 and 13, and closes the screen on finishPager.
 */
package com.renteren.trafmarket.android.pager.refusetocom

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class RefuseToComActivity : AppBasePresenterAcitivty<RefuseToComContract.View>(), RefuseToComContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return RefuseToComFragment()
    }

    override fun loaddingFinished() {
        showViewByType(13)
    }

    override fun showLoadding() {
        showViewByType(10)
    }

    override fun finishPager() {
        finish()
    }
}
