/*
 * Shows a web page on the asset screen: the fragment configures its WebView, loads the URL passed
 * in the host activity's intent and switches the activity into a loading state. When a page
 * finishes, the WebView client injects a script that hides the page's download element and then
 * ends the loading state. Links tapped in the page load in the same WebView. Each cast of mContext
 * to BaseActivity sits in a try block that prints the exception instead of throwing it.
 */
package com.renteren.trafmarket.android.pager.myasset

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
import android.widget.ImageView
import android.widget.TextView
import com.renteren.trafmarket.android.R

class MyAssetFragment : BaseFragment<MyAssetContract.Presenter>(), MyAssetContract.View {


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext, R.layout.my_asset_layout, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initTitleBar(true, "我的资产", requireView().findViewById<TextView>(R.id.tv_title), requireView().findViewById<ImageView>(R.id.iv_back))
        // The share icon from the shared title layout is hidden on this screen.
        requireView().findViewById<ImageView>(R.id.iv_share).visibility = View.GONE
        // Settings and clients must be in place before the first loadUrl so that they govern that
        // load and its onPageFinished callback.
        initWebView()
        // The page address is read from the hosting activity's intent under key_1; here mContext
        // is used as an Activity.
        val url = mContext.intent.getStringExtra("key_1")
        requireView().findViewById<WebView>(R.id.webview).loadUrl(url)
        // The loading state starts after the load is issued, and onPageFinished later switches it
        // to finished.
        try {
            (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each line looks up the same WebView again by id. JavaScript must stay enabled, or the
     * javascript: URLs sent in onPageFinished do nothing.
     */
    private fun initWebView() {
        requireView().findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webview).settings.cacheMode = WebSettings.LOAD_DEFAULT
        requireView().findViewById<WebView>(R.id.webview).settings.javaScriptCanOpenWindowsAutomatically = true
        requireView().findViewById<WebView>(R.id.webview).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webview).settings.useWideViewPort = true
        requireView().findViewById<WebView>(R.id.webview).settings.loadWithOverviewMode = true
        requireView().findViewById<WebView>(R.id.webview).settings.setGeolocationEnabled(true)
        requireView().findViewById<WebView>(R.id.webview).settings.builtInZoomControls = false
        requireView().findViewById<WebView>(R.id.webview).settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        requireView().findViewById<WebView>(R.id.webview).isHorizontalScrollBarEnabled = false // 滚动条
        requireView().findViewById<WebView>(R.id.webview).setVerticalScrollbarOverlay(true)
        requireView().findViewById<WebView>(R.id.webview).scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        requireView().findViewById<WebView>(R.id.webview).setWebChromeClient(WebChromeClient())
        requireView().findViewById<WebView>(R.id.webview).setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This runs for every finished page, including links followed through
                // shouldOverrideUrlLoading. requireView() throws if the fragment's view is gone by
                // then, and the catch absorbs that.
                try {
                    // Hide the page's download element once loaded
                    requireView().findViewById<WebView>(R.id.webview).loadUrl("javascript:function javaMys(){document.getElementById('download').style.display='none'}")
                    requireView().findViewById<WebView>(R.id.webview).loadUrl("javascript:javaMys()")
                    (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING_FINISH)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true tells the WebView that the host handled the URL, so it is loaded
                // here and not handed to another app.
                view.loadUrl(url)
                return true
            }
        })
    }


}
