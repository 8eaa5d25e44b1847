/*
 * Shows a web page in a WebView under a title bar. The address comes from the hosting activity's
 * intent extra "key_7", and the bar's title follows the loaded page's title. Loading indicators
 * are driven through the presenter as pages start and finish. The back arrow walks the WebView
 * history first and asks the presenter to close the page only when there is nothing to go back to.
 * Link taps are intercepted so that payment links can be handed to other apps or loaded with an
 * extra header.
 */
package com.renteren.trafmarket.android.pager.refusetocom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.view.BottomPopupOptionWebView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renteren.trafmarket.android.pager.productdetails.MyWebChromeClient;
import com.renteren.trafmarket.android.tubeyouspend.R;

import java.util.HashMap;
import java.util.Map;

public class RefuseToComFragment extends BaseFragment<RefuseToComContract.Presenter> implements RefuseToComContract.View {

    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.iv_share)
    ImageView mIvShare;
    @InjectView(R.id.webview)
    WebView mWebview;
    /**
     * Time at which the view was created; link taps within 2500 ms of it set mTwo and mTowUrl.
     */
    private long mCurrentTimeMillis;
    private boolean mTwo = false;
    private String mTowUrl = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(mContext, com.renteren.trafmarket.android.R.layout.refuse_fragment, null);
        ButterKnife.inject(this, rootView);
        // initWebView must run before the first loadUrl so that the settings and both clients are
        // in place for that page.
        initWebView();
        // The address is read from the intent of the activity in mContext, so the page depends on
        // that activity having been started with this extra.
        String url = mContext.getIntent().getStringExtra("key_7");
        mWebview.loadUrl(url);
        initTitleBar(false, "拒就赔", mTvTitle, mIvBack);
        mIvBack.setVisibility(View.VISIBLE);
        mIvShare.setVisibility(View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mWebview is null once onDestroyView has reset the bindings, and a late tap then
                // does nothing.
                if (mWebview != null) {
                    if (mWebview.canGoBack()) {
                        mWebview.goBack();
                    } else {
                        mPresenter.finishPager();
                    }
                }
            }
        });
        // Taken after the first loadUrl call, so it marks the start of the window that
        // shouldOverrideUrlLoading measures against.
        mCurrentTimeMillis = System.currentTimeMillis();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    BottomPopupOptionWebView bottomPopupOption;

    /**
     * Must run after inject because it reads mWebview and mTvTitle. JavaScript, DOM storage,
     * geolocation and script-opened windows are all enabled for the loaded pages.
     */
    private void initWebView() {
        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true); //GPS定位功能
        settings.setBuiltInZoomControls(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Shows the loading state before any page has started; onPageFinished ends it through
        // loaddingFinished.
        mPresenter.showLoadding();

        // Only the title callback is overridden, so the bar shows each page's document title in
        // place of the fixed title set in onCreateView.
        MyWebChromeClient chromeClient = new MyWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                mTvTitle.setText(title);
            }
        };
        mWebview.setWebChromeClient(chromeClient);

        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for each page start, so navigations after the first also bring back the
                // loading state.
                mPresenter.showLoadding();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // super is not called here; the presenter ends the loading state for every
                // finished page.
                mPresenter.loaddingFinished();
            }

            // Always returns true, so the WebView never navigates on its own. Each branch loads
            // the url itself, hands it to another app, or drops it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("打印一下距离" + url);
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // Urls on the WeChat payment host are reloaded in this WebView with an extra
                // header map that carries a Referer.
                if (url.contains("wx.tenpay.com")) {
                    // 微信H5支付要求商户提供一个名为Referer的http header
                    extraHeaders.put("Referer", "https://merchant.example");
                    view.loadUrl(url, extraHeaders);
                    //支付宝,微信
                } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // Non-http(s) schemes cannot be shown in the WebView. Only Alipay and WeChat
                    // app links go out through an ACTION_VIEW intent; any other scheme is ignored.
                    try {
                        if (url.contains("alipays://platformapi/startApp") || url.contains("weixin:")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // startActivity throws ActivityNotFoundException when no installed app
                            // handles the scheme, and the catch keeps that from crashing the page.
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Plain http and https links load in place inside the same WebView.
                    view.loadUrl(url);
                    //在2.5秒内
                    if (System.currentTimeMillis() - mCurrentTimeMillis < 2500) {
                        // Reached only for a tap less than 2500 ms after onCreateView. A tap at
                        // 1800 ms sets the flag, while one at 3000 ms records nothing. mTowUrl
                        // takes the WebView's getUrl, not the tapped url.
                        mTwo = true;
                        mTowUrl = mWebview.getUrl();
                    }
                    // Ends the loading state right after the load is requested; onPageStarted
                    // shows it again once the new page begins.
                    mPresenter.loaddingFinished();
                }
                return true;
            }
        });
    }
}
