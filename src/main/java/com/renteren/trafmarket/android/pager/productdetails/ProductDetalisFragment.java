/*
 * Shows a product page in a WebView, taking its URL and title from the hosting
 * ProductDetalisActivity. initWebView installs a page client, a chrome client and a download
 * listener. The page client keeps web navigation inside the WebView, hands payment-app links to
 * external apps and schedules a jump to the pay-complete page. The chrome client mirrors page
 * titles and forwards file-chooser requests. A chooser request is parked in mUploadMessage or
 * mUploadMessageForAndroid5, a bottom popup lets the user pick a source through the presenter, and
 * setUri answers and clears the parked callback.
 */
package com.renteren.trafmarket.android.pager.productdetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.view.BottomPopupOptionWebView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.renteren.trafmarket.android.pager.apppass.AndroidtoJs;
import com.renteren.trafmarket.android.tubeyouspend.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.jetbrains.annotations.NotNull;

public class ProductDetalisFragment extends BaseFragment<ProductDetalisContract.Presenter> implements ProductDetalisContract.View {


    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.webview)
    WebView mWebview;
    private Stack mStack;
    private Stack mStack1;
    /**
     * Set when a web navigation arrives within 2500 ms of onCreateView; while set, the back button
     * finishes the pager on the URL stored in mTowUrl.
     */
    private boolean mTwo = false;
    /**
     * Stays empty until such an early navigation records mWebview.getUrl() at that moment.
     */
    private String mTowUrl = "";
    // 微信支付页打开后延时跳转到支付完成页
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message triggers this load, whatever its what value.
            mWebview.loadUrl("https://market.example/baoguo/#/payComplete");
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, com.renteren.trafmarket.android.R.layout.fragment_product_details, null);
        ButterKnife.inject(this, view);
        // Clients are installed before the first loadUrl, so the initial page's start, finish and
        // navigations already go through them.
        initWebView();
        mDetailsActivity = (ProductDetalisActivity) getActivity();
        mWebview.loadUrl(mDetailsActivity.getMProductUrl());
        initTitleBar(false, mDetailsActivity.getMProductTitle(), mTvTitle, mIvBack);
        mIvBack.setVisibility(View.VISIBLE);
        // Starts the 2500 ms window checked in shouldOverrideUrlLoading; a navigation at 1800 ms
        // sets mTwo, one at 3000 ms does not.
        mCurrentTimeMillis = System.currentTimeMillis();
        return view;
    }

    private ProductDetalisActivity mDetailsActivity;
    private long mCurrentTimeMillis;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void initWebView() {
        mWebview.getSettings().setJavaScriptEnabled(true);//允许webView可执行JavaScript
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口
        mWebview.getSettings().setDomStorageEnabled(true);//允许localStorage
        mWebview.getSettings().setUseWideViewPort(true);//让webVIew打开网页正常的比例
        mWebview.getSettings().setLoadWithOverviewMode(true);//让webVIew缩小到刚好全部显示的比例
        mWebview.getSettings().setGeolocationEnabled(true);//设置定位功能
        mWebview.getSettings().setBuiltInZoomControls(false);//隐藏缩放控件
        mWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        mWebview.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条覆盖在内容区域外侧
        // Shows the loader before the first page; onPageFinished clears it.
        mPresenter.showLoadding();

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mPresenter.showLoadding();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPresenter.loaddingFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i("打印一下距离" + url);

                Map<String, String> map = new HashMap<String, String>();

                // Payment pages are loaded with an explicit Referer header, and 1500 ms later the
                // handler replaces them with the pay-complete page.
                if (url.contains("wx.tenpay.com")) {
                    map.put("Referer", "https://market.example");
                    view.loadUrl(url, map);
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                } else {
                    // Web links are loaded into this same WebView; the method returns true below,
                    // so this loadUrl is the only load of the URL.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        view.loadUrl(url);
                        // Only navigations inside the window opened in onCreateView set mTwo and
                        // record the current URL.
                        if (System.currentTimeMillis() - mCurrentTimeMillis < 2500) {
                            mTwo = true;
                            try {
                                mTowUrl = mWebview.getUrl();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The loader is cleared right after starting the load, not only in
                        // onPageFinished.
                        mPresenter.loaddingFinished();
                    } else {
                        try {
                            // Only Alipay and WeChat scheme links go to an external app through
                            // ACTION_VIEW; other non-web schemes are ignored. startActivity throws
                            // when no app handles the URI, which the catch absorbs.
                            if (url.contains("alipays://platformapi/startApp") || url.contains("weixin:")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
        });
        // Page scripts reach the AndroidtoJs instance as the global object named android.
        mWebview.addJavascriptInterface(new AndroidtoJs(mContext), "android");
        MyWebChromeClient client = new MyWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                try {
                    // Each received title replaces the one set from the activity in onCreateView.
                    mTvTitle.setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        mWebview.setWebChromeClient(client);
        client.setWebCall(new WebCall() {
            @Override
            public void fileChose(ValueCallback<Uri> uploadMsg) {
                // A request is accepted only while none is pending, and setUri is what clears the
                // field; until a result or cancel arrives, further chooser requests are ignored.
                if (mUploadMessage == null) {
                    mUploadMessage = uploadMsg;
                    selectImage();
                }
            }

            @Override
            public void fileChose5(ValueCallback<Uri[]> uploadMsg) {
                // Same rule for the array-based callback.
                if (mUploadMessageForAndroid5 == null) {
                    mUploadMessageForAndroid5 = uploadMsg;
                    selectImage();
                }
            }
        });
        // Downloads are not fetched by the app; the URL is handed to whichever activity handles
        // ACTION_VIEW for it.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                try {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    i.setData(content_url);
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        if (mWebview != null) {
            // Steps back through WebView history first, and finishes the pager only when there is
            // none.
            if (mWebview.canGoBack()) mWebview.goBack();
            else {
                mPresenter.finishPager();
            }

            // Separately from the branch above, this finishes whenever mTwo is set and the current
            // URL equals mTowUrl.
            if (mWebview.getUrl().equals(mTowUrl) && mTwo) mPresenter.finishPager();
        }
    }

    ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    BottomPopupOptionWebView bottomPopupOption;

    private void selectImage() {
        // The popup and its item listener are built once and then reused; positions 0 to 3 map to
        // album, camera, recording and file requests on the presenter.
        if (bottomPopupOption == null) {
            bottomPopupOption = new BottomPopupOptionWebView(mContext);
            String[] stringArray = mContext.getResources().getStringArray(com.renteren.trafmarket.android.R.array.array_chose_photo_webview);
            bottomPopupOption.setItemText(stringArray);
            bottomPopupOption.showPopupWindow();
            bottomPopupOption.setItemClickListener(new BottomPopupOptionWebView.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position == 0) mPresenter.getPhotoByAlbum();
                    else if (position == 1) mPresenter.getPhotoByCamera();
                    else if (position == 2) mPresenter.getRecording();
                    else if (position == 3) mPresenter.getFile();
                }
            });
        } else {
            bottomPopupOption.showPopupWindow();
        }
        // The cancel listener is set on every call; cancelling answers the pending callback with
        // no file, so the next chooser request is accepted.
        if (bottomPopupOption != null)
            bottomPopupOption.setItemCannelListener(new BottomPopupOptionWebView.onPopupWindowCannelLister() {
                @Override
                public void cannel() {
                    setUri(null);
                }
            });
    }

    @Override
    public void setUri(@NotNull Uri uri) {
        if (mUploadMessage != null) {
            // The single-Uri callback receives the value as given, null included.
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }

        if (mUploadMessageForAndroid5 != null) {
            // The array callback gets a one-element array for a choice and an empty array when
            // nothing was chosen, for example on cancel.
            if (uri != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{uri});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
            }
            // Clearing both fields reopens fileChose and fileChose5 for the next request.
            mUploadMessageForAndroid5 = null;
        }
        try {
            // Wrapped because bottomPopupOption is still null if setUri runs before selectImage
            // ever built the popup.
            bottomPopupOption.getPopupWindow().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_share)
    public void onViewClicked() {
        try {
            if (mWebview != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The share button opens the page currently shown in an external viewer.
                Uri content_url = Uri.parse(mWebview.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending pay-complete jump so it cannot load into the WebView after the fragment
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
