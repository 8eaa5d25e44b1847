package com.renteren.trafmarket.android.pager.apphome

import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty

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

    override fun saveBrowsingHistorys() {
    }

    override fun changeIndexMustPass() {
        mView?.changeIndexMustPass()
    }
}
