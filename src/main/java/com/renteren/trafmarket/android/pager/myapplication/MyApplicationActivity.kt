/*
 * Hosts the my-application screen and puts the base activity into its no-data state on every
 * resume; this class supplies that state's view through getViewDataEmpty. No data is loaded here.
 */
package com.renteren.trafmarket.android.pager.myapplication

import android.trafmarket.renteren.com.projectlib.base.BaseActivity
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.View
import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class MyApplicationActivity : AppBasePresenterAcitivty<MyApplicationContract.View>(), MyApplicationContract.Presenter {
    override fun setContentFragment(): BaseFragment<*> {
        return MyApplocationFragment()
    }

    override fun onResume() {
        super.onResume()
        setShowType(true, BaseActivity.TYPE_NO_DATA)
        showViewByType(BaseActivity.TYPE_NO_DATA)
    }

    override fun getViewDataEmpty(): View {
        // A new view is inflated with no parent on each call.
        return View.inflate(this, R.layout.no_application, null)
    }
}
