/*
 * Hosts the home tabs and acts as their presenter, recording browsed products and forwarding tab
 * requests to its view.
 */
package com.renteren.trafmarket.android.pager.apphome

import android.text.TextUtils
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.httputils.HttpHelper
import com.renteren.trafmarket.android.utils.UserLoginUtils

/**
 * 首页：底部标签页的宿主
 */
class AppHomeActivity : AppBasePresenterAcitivty<AppHomeContract.View>(), AppHomeContract.Presenter {

    override fun setContentFragment() = AppHomeFragment()

    /**
     * 通讯录上传：没有接口，也没有读取通讯录的页面，不做任何事
     */
    override fun uploadContactList() {
    }

    /**
     * 把首页刚打开的产品（intent的key_3，由借款页放入）记进浏览记录；未登录或没有产品id时不记
     */
    override fun saveBrowsingHistorys() {
        val lpid = intent.getStringExtra("key_3")
        // For example, a key_3 of "0", a missing key_3 or no login sends nothing.
        if (UserLoginUtils.checkLogin() && !TextUtils.isEmpty(lpid) && lpid != "0") {
            // No listener is set, so the reply is never read.
            val helper = HttpHelper<String>(this, mCompositeDisposable, false)
            helper.create(apis.saveBrowsingHistory(UserLoginUtils.getUid(), lpid))
            helper.startRequestData()
        }
    }

    override fun changeIndexMustPass() {
        // If the view is not attached yet, the call is dropped.
        mView?.changeIndexMustPass()
    }
}
