/*
 * Shows a web page with JavaScript on and a title bar, loading whatever URL the presenter passes
 * to showPage.
 */
package com.renteren.trafmarket.android.pager.webview

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import com.renteren.trafmarket.android.R
import kotlinx.android.synthetic.main.fragment_web_view.*

class WebViewFragment : BaseFragment<WebViewContract.Presenter>(), WebViewContract.View {

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with mContext and no parent; the inflater argument is not used.
        return View.inflate(mContext, R.layout.fragment_web_view, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        webview.settings.javaScriptEnabled = true
        // 页内链接仍在这里打开
        webview.webViewClient = WebViewClient()
        // Runs after the WebView is configured, since start() leads to showPage, which loads the
        // URL.
        mPresenter.start()
    }

    override fun showPage(title: String, url: String?) {
        initTitleBar(true, title, tv_title, iv_back)
        // A null URL from the configuration becomes an empty string, so loadUrl never gets null.
        webview.loadUrl(url ?: "")
    }
}
