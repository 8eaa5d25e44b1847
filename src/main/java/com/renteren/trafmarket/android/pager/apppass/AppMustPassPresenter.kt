package com.renteren.trafmarket.android.pager.apppass

import android.content.Context
import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import com.renteren.trafmarket.android.base.AppBasePresenterImp
import com.renteren.trafmarket.android.pager.productdetails.ProductDetalisActivity
import com.renteren.trafmarket.android.utils.UserLoginUtils

class AppMustPassPresenter(
        context: Context,
        view: AppMustPassContract.View
) :
        AppBasePresenterImp<AppMustPassContract.View>(context, view),
        AppMustPassContract.Presenter {
    /**
     * No fragment is supplied by this presenter.
     */
    override fun setContentFragment(): BaseFragment<*>? {
        return null
    }

    override fun goMustPassDetails(url: String) {
        // The detail page opens only when the login check returns true.
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            val intent = Intent(mContext, ProductDetalisActivity::class.java)
            // ProductDetalisActivity reads these four string extras; key_1 carries the url, the
            // others are fixed values.
            intent.putExtra("key_2", "必过详情")
            intent.putExtra("key_1", url)
            intent.putExtra("key_3", "0")
            intent.putExtra("key_4", "1")
            mContext.startActivity(intent)
        }
    }
}
