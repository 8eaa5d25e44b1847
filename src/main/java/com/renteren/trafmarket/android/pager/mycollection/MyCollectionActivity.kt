/*
 * Hosts the collection screen with MyCollectionFragment as its content. On each resume it switches
 * its base activity to the no-data state, whose view comes from the no_collection layout.
 */
package com.renteren.trafmarket.android.pager.mycollection

import android.trafmarket.renteren.com.projectlib.base.BaseActivity
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.View

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class MyCollectionActivity :AppBasePresenterAcitivty<MyCollectionContract.View>(),MyCollectionContract.Presenter {

    override fun setContentFragment(): BaseFragment<*> {
        return MyCollectionFragment()
    }

    override fun onResume() {
        super.onResume()
        setShowType(true, BaseActivity.TYPE_NO_DATA)
        showViewByType(BaseActivity.TYPE_NO_DATA)
    }

    /**
     * The layout is inflated with no parent, so its root layout params only apply once the caller
     * adds it to a container.
     */
    override fun getViewDataEmpty(): View {
        return View.inflate(this, R.layout.no_collection, null)
    }
}
