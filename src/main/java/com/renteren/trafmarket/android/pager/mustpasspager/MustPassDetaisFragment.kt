/*
 * Shows a details page in a WebView, with the URL taken from extra "key_1" of the intent of the
 * host activity that mContext refers to. initWebView runs before loadUrl so the first page already
 * uses the settings and clients. The host's loading view is shown right after loading starts and
 * switched off by onPageFinished.
 */
package com.renteren.trafmarket.android.pager.mustpasspager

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

class MustPassDetaisFragment : BaseFragment<MustPassDetaisContract.Presenter>() ,MustPassDetaisContract.View{
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(mContext,R.layout.fragment_app_forum, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTitleBar(true,getString(R.string.must_pass_details),tv_title,iv_back)
        initWebView()
        // mContext is used as the host activity here, so the URL comes from the intent that
        // started it.
        var url = mContext.intent.getStringExtra("key_1");
        webview.loadUrl(url)
        // The cast is wrapped in a try block, so a host that is not a BaseActivity only prints a
        // stack trace and the page still loads.
        try {
            (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initWebView() {
        webview.settings.setJavaScriptEnabled(true)
        webview.settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webview.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        //开启DOM存储
        webview.settings.setDomStorageEnabled(true)
        //设置自适应屏幕，两者合用
        webview.settings.setUseWideViewPort(true) //将图片调整到适合webview的大小
        webview.settings.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        //设置该属性可以使WebView支持HTM5中的地理定位
        webview.settings.setGeolocationEnabled(true)
        //不显示内置缩放控件
        webview.settings.builtInZoomControls=false
        webview.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        //设置是否显示滚动条
        webview.setHorizontalScrollBarEnabled(false)//水平不显示
        webview.setVerticalScrollbarOverlay(true)
        webview.scrollBarStyle=View.SCROLLBARS_OUTSIDE_OVERLAY
        webview.setWebChromeClient(WebChromeClient())

        webview.setWebViewClient(object : WebViewClient() {
            // Loading the URL in the same view and returning true keeps every link navigation
            // inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // Fires for each finished page, so the loading view is cleared after every navigation,
            // not only the first.
            override fun onPageFinished(view: WebView, url: String) {
                try {
                    (mContext as BaseActivity).showViewByType(BaseActivity.TYPE_LOADDING_FINISH)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        )
    }

}
