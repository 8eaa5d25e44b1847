/*
 * Shows a web page picked by the key_1 int extra: start() looks the URL up in the configuration
 * from AppConfigUtils and passes it, with a title string, to the fragment's showPage.
 */
package com.renteren.trafmarket.android.pager.webview

import android.trafmarket.renteren.com.projectlib.base.BaseFragment

import com.renteren.trafmarket.android.R
import com.renteren.trafmarket.android.base.AppBasePresenterAcitivty
import com.renteren.trafmarket.android.utils.AppConfigUtils

/**
 * 网页：key_1 指定哪一页，地址取自服务器下发的配置
 */
class WebViewActivity : AppBasePresenterAcitivty<WebViewContract.View>(), WebViewContract.Presenter {

    companion object {
        /**
         * Values callers put under the key_1 extra.
         */
        const val KEY_USE_PROTOCOL = 1
        const val USER_KNOWLEDGE = 2
        const val TERMS_OF_SERVICE = 3
        const val SHARE_PROMOTION = 4
        const val KEY_ABOUT_US = 5
    }

    override fun setContentFragment(): BaseFragment<*> {
        return WebViewFragment()
    }

    override fun start() {
        super.start()
        val config = AppConfigUtils.getConfigBean(applicationContext)
        // A missing or unknown key_1 falls through to the about-us page; KEY_USE_PROTOCOL and
        // TERMS_OF_SERVICE load the same user_agreement_url under different titles.
        when (intent.getIntExtra("key_1", KEY_ABOUT_US)) {
            KEY_USE_PROTOCOL -> mView.showPage(getString(R.string.use_protocol), config.user_agreement_url)
            USER_KNOWLEDGE -> mView.showPage(getString(R.string.user_knowledge), config.data_protocol)
            TERMS_OF_SERVICE -> mView.showPage(getString(R.string.terms_of_service), config.user_agreement_url)
            SHARE_PROMOTION -> mView.showPage(getString(R.string.share_promotion), config.shareUrl)
            else -> mView.showPage(getString(R.string.about_us), config.about_us_url)
        }
    }
}
