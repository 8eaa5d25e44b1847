/*
 * Supplies a new ReChargeFragment as its content fragment and acts itself as the recharge
 * presenter, which declares no methods.
 */
package com.renteren.trafmarket.android.pager.hyrecharge

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class ReChargeActivity : AppBasePresenterAcitivty<ReChargeContract.View>(), ReChargeContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        // fragment
        return ReChargeFragment();
    }


}
