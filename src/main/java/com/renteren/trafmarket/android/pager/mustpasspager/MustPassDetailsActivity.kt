/*
 * Hosts MustPassDetaisFragment as its content and itself implements the page's Presenter contract,
 * typed on that fragment's View interface.
 */
package com.renteren.trafmarket.android.pager.mustpasspager

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

/**
 * actiivty承载fragment,
 */
class MustPassDetailsActivity :AppBasePresenterAcitivty<MustPassDetaisContract.View>(),MustPassDetaisContract.Presenter{
    override fun setContentFragment(): BaseFragment<*> {
        return MustPassDetaisFragment();
    }
}
