/*
 * Shows a web page in the forum details screen. The fragment reads the page URL from its host
 * activity's intent, configures a WebView, loads the page and switches the host into its loading
 * state. When a page finishes, a script hides the page's download element and the host is told
 * loading is done. Links the page follows stay in the same WebView.
 */
package com.renteren.trafmarket.android.pager.forumdetails

import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseActivity
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renteren.trafmarket.android.R

import kotlinx.android.synthetic.main.fragment_app_forum.*

class ForumDetailsFragment : BaseFragment<ForumDetailsContract.Presenter>(),ForumDetailsContract.View{


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.fragment_app_forum,null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true,getString(R.string.forum_tv),tv_title,iv_back)
        initWebView()
        // The URL comes from the "key_1" extra of the host activity's intent, so mContext has to
        // be that activity.
        val url = mContext.intent.getStringExtra("key_1")
        webview.loadUrl(url)
        // The cast sits inside the try, so a host that is not a BaseActivity only prints a stack
        // trace; onPageFinished closes the loading state the same way.
        try {
            (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING)
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    private fun initWebView() {
        webview.settings.javaScriptEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.domStorageEnabled = true
        webview.settings.useWideViewPort = true//设置此属性，可任意比例缩放。
        webview.settings.loadWithOverviewMode = true
        webview.settings.setGeolocationEnabled(true)//启用地理定位

        webview.settings.builtInZoomControls = false //不支援縮放
        webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)//提高渲染的优先级
        webview.setHorizontalScrollBarEnabled(false)//水平不显示
        webview.setVerticalScrollbarOverlay(true)
        webview.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY //滚动条在WebView内容的覆盖层中

        webview.webChromeClient = WebChromeClient()

        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    // hide the page's download element once loading is done
                    webview.loadUrl("javascript:function javaMys(){document.getElementById('download').style.display='none'}")
                    // The function defined by the previous load is invoked as a separate load, so
                    // these two calls must stay in this order.
                    webview.loadUrl("javascript:javaMys()")
                    (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING_FINISH)
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }

            // Each navigation is loaded back into this WebView, and returning true keeps the
            // system from handling the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

        }
    }

}
