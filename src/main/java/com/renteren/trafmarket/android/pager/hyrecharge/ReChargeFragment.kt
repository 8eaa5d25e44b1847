/*
 * Shows a web page inside the fragment, taking its URL from the host activity's "key_1" intent
 * extra, and keeps the host activity in its loading state until a page finishes. initWebView must
 * run before the first loadUrl so that the settings and the client below already apply to that
 * first page. The client handles every link itself: it reloads tenpay pages with a Referer header,
 * loads other http/https links in place and shows the back button, and hands alipays/weixin links
 * to an outside app. After each page it runs a script that hides the element with id "download"
 * and switches the activity to its finished state.
 */
package com.renteren.trafmarket.android.pager.hyrecharge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.trafmarket.renteren.com.projectlib.base.BaseActivity
import android.trafmarket.renteren.com.projectlib.base.BaseFragment
import android.trafmarket.renteren.com.projectlib.utils.LogUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renteren.trafmarket.android.R

import kotlinx.android.synthetic.main.recharge_layout.*

class ReChargeFragment : BaseFragment<ReChargeContract.Presenter>(), ReChargeContract.View {
    // The kotlinx synthetic properties used below, such as webview and iv_back, resolve against
    // the view returned here, so they can only be used from onActivityCreated on.
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.recharge_layout, null);
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true, "充值", tv_title, iv_back)
        iv_share.visibility = View.GONE;
        //初始化mWebview
        initWebView();
        //启动webview中的网址
        val url = mContext.getIntent().getStringExtra("key_1");
        // The client was set just before this call, so this first load also reaches onPageFinished
        // and clears the loading state.
        webview.loadUrl(url)
        // The cast throws if the host is not a BaseActivity; the exception is printed and the page
        // still loads, just without the loading view.
        try {
            (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initWebView() {
        webview.settings.javaScriptEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_DEFAULT
        //支持JS打开新窗口
        webview.settings.javaScriptCanOpenWindowsAutomatically = true;
        //设置启动缓存可用
        webview.settings.domStorageEnabled = true;
        //不设这两个参数，会自动执行ZoomOut
        webview.settings.useWideViewPort = true;

        webview.settings.loadWithOverviewMode = true;

        webview.settings.setGeolocationEnabled(true);
        webview.settings.builtInZoomControls = false;
        webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview.isHorizontalScrollBarEnabled = false;//取消横向滚动条
        webview.setVerticalScrollbarOverlay(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.webChromeClient = WebChromeClient()
        // Every branch returns true, so the WebView never follows a link on its own; a link is
        // shown only if a branch loads it again itself.
        webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtil.i("打印一下距离" + url);
                val extraHeaders = LinkedHashMap<String, String>()
                // contains matches anywhere in the URL, including the query string. A Referer is
                // sent only because it is passed explicitly as an extra header on this reload.
                if (url.contains("wx.tenpay.com")) {
                    extraHeaders.put("Referer", "https://merchant.example")
                    view.loadUrl(url, extraHeaders)
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    //如果是H5 链接表示要在当前页打开
                    LogUtil.i(url)
                    //显示顶部后退按键
                    iv_back.visibility = View.VISIBLE;
                    view.loadUrl(url)
                } else {

                    // Schemes other than these two are dropped without any feedback. If no
                    // installed app handles the intent, startActivity throws, and the catch
                    // swallows it.
                    try {
                        if ((url.contains("alipays://platformapi/startApp") || url.contains("weixin:"))) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                return true
            }

            // This runs for every finished page, not just the first one. The first call defines
            // javaMys on the page and the second calls it, so the two must stay in this order.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    webview.loadUrl("javascript:function javaMys(){document.getElementById('download').style.display='none'}")
                    webview.loadUrl("javascript:javaMys()")
                    //显示浏览器
                    (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING_FINISH)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
