package com.renteren.trafmarket.android.pager.appuser

import android.content.Context
import android.content.Intent
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import com.renteren.trafmarket.android.base.AppBaseApplication
import com.renteren.trafmarket.android.base.AppBasePresenterImp
import com.renteren.trafmarket.android.bean.LoginBean
import com.renteren.trafmarket.android.pager.browsinghistory.BrowsingHistoryActivity
import com.renteren.trafmarket.android.pager.customerservice.CustomerServiceActivity
import com.renteren.trafmarket.android.pager.hyauctionlist.HyAuctionListActivity
import com.renteren.trafmarket.android.pager.myapplication.MyApplicationActivity
import com.renteren.trafmarket.android.pager.myasset.MyAssetActivity
import com.renteren.trafmarket.android.pager.mybill.MyBillActivity
import com.renteren.trafmarket.android.pager.mycollection.MyCollectionActivity
import com.renteren.trafmarket.android.pager.mywealth.MyWealthActivity
import com.renteren.trafmarket.android.pager.realname.RealNameActivity
import com.renteren.trafmarket.android.pager.setting.SettingActivity
import com.renteren.trafmarket.android.pager.userinfo.UserInfoActivity
import com.renteren.trafmarket.android.pager.webview.WebViewActivity
import com.renteren.trafmarket.android.utils.JudgmentUtils
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * 个人中心
 * */
class UserPresenter(
        context: Context,
        view: UserContract.View
) : AppBasePresenterImp<UserContract.View>(context, view), UserContract.Presenter {
    /**
     * No fragment is supplied by this presenter.
     */
    override fun setContentFragment(): BaseFragment<*>? {
        return null
    }

    /**
     * Share, about-us, settings, customer service, wealth and asset pages open without a login
     * check.
     */
    override fun goShare() {
        val shareIntent = Intent(mContext, WebViewActivity::class.java)
                .putExtra(
                        "key_1",
                        WebViewActivity.SHARE_PROMOTION
                )
        mContext.startActivity(shareIntent)
    }

    override fun goMessage() {
    }

    override fun goUserInfo() {
        // Login-gated pages open only when the check returns true; the check is given the
        // application context, while mContext starts the activity.
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            val intent = Intent(mContext, UserInfoActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun goRealName() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            try {
                // get(0) on an empty list throws, so with no cached login nothing opens and the
                // exception is only printed.
                val list = AppBaseApplication.getDaoSession()?.loginBeanDao?.loadAll()
                val login_cache: LoginBean? = list?.get(0)
                // RealNameActivity opens only when JudgmentUtils.is0 holds for the cached
                // real_name; otherwise the tap does nothing.
                if (JudgmentUtils.is0(login_cache?.real_name)) {
                    val intent = Intent(mContext, RealNameActivity::class.java)
                    mContext.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun goMyAppLicatuion() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            val intent = Intent(mContext, MyApplicationActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun goOrderList() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            val intent = Intent(mContext, MyBillActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun goCollection() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            val intent = Intent(mContext, MyCollectionActivity::class.java)
            mContext.startActivity(intent)

        }
    }

    override fun goMyRecording() {
        if (UserLoginUtils.checkLoginAndGoLogin(mContext.applicationContext)) {
            val intent = Intent(mContext, BrowsingHistoryActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun aboutUs() {
        val intent = Intent(mContext, WebViewActivity::class.java)
        // WebViewActivity picks its page from the constant passed under key_1.
        intent.putExtra("key_1", WebViewActivity.KEY_ABOUT_US)
        mContext.startActivity(intent)
    }

    override fun goSetting() {
        val intent = Intent(mContext, SettingActivity::class.java)
        mContext.startActivity(intent)
    }

    override fun callCoustomService() {
        val intent = Intent(mContext, CustomerServiceActivity::class.java)
        mContext.startActivity(intent)
    }

    override fun getMyWeath() {
        val intent = Intent(mContext, MyWealthActivity::class.java)
        mContext.startActivity(intent)
    }

    override fun toMyAsset(assetUrl: String) {
        val intent = Intent(mContext, MyAssetActivity::class.java)
                .putExtra("key_1", assetUrl)
        mContext.startActivity(intent)
    }

    override fun toAuctionList(uid: String) {
        val intent = Intent(mContext, HyAuctionListActivity::class.java)
                .putExtra("uid", uid)
        mContext.startActivity(intent)
    }
}
