/*
 * Hosts the asset screen and supplies MyAssetFragment as its content; its presenter contract adds
 * no actions of its own.
 */
package com.renteren.trafmarket.android.pager.myasset

import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

class MyAssetActivity : AppBasePresenterAcitivty<MyAssetContract.View>(), MyAssetContract.Presenter {
    override fun setContentFragment(): BaseFragment<*> {

        return MyAssetFragment()
    }
}
