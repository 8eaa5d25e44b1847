/*
 * Presenter for the AdvisoryContract screen that adds nothing beyond its base class apart from the
 * fragment hook.
 */
package com.renteren.trafmarket.android.pager.appadvisory

import android.content.Context
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.base.BasePresenterImpl

class AdvisoryPresenter(context: Context, view: AdvisoryContract.View) : BasePresenterImpl<AdvisoryContract.View>(context, view), AdvisoryContract.Presenter {

    /**
     * Returns null, so this presenter supplies no content fragment.
     */
    override fun setContentFragment(): BaseFragment<*>? {
        return null
    }
}
