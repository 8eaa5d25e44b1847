/*
 * Shows a forum web page in a WebView inside a fragment, and connects the page's file-upload
 * requests to the device's album, camera, video recorder and file picker. onCreateView sets up the
 * title bar and WebView, then loads the configured URL or a fixed fallback. It also shows a
 * loading view, which a countdown or the first finished page clears. When the page asks for a
 * file, the chrome client's callback stores the pending ValueCallback and opens a bottom popup.
 * The chosen option starts another activity, and onActivityResult or the popup's cancel answers
 * the stored callback through setUri, which then clears it. Camera and recording check permissions
 * through EasyPermissions first: a grant resumes the capture, and a denial offers the app's
 * settings screen.
 */
package com.renteren.trafmarket.android.pager.appforum;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseActivity;
import android.trafmarket.renteren.com.projectlib.base.BaseFragment;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.utils.PictureUtils;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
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

import com.renteren.trafmarket.android.bean.VersonInfoBean;
import com.renteren.trafmarket.android.customizeview.CustomizeDialog;
import com.renteren.trafmarket.android.pager.apppass.AndroidtoJs;
import com.renteren.trafmarket.android.pager.productdetails.MyWebChromeClient;
import com.renteren.trafmarket.android.pager.productdetails.WebCall;
import com.renteren.trafmarket.android.tubeyouspend.R;
import com.renteren.trafmarket.android.utils.AppConfigUtils;
import com.renteren.trafmarket.android.utils.JudgmentUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the contract's View and EasyPermissions.PermissionCallbacks so that permission
 * results come back to this fragment; mPresenter is created in onCreateView.
 */
public class AppForumFragment extends BaseFragment<AppForumContract.Presenter> implements AppForumContract.View, EasyPermissions.PermissionCallbacks {

    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.iv_share)
    ImageView mIvShare;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.webview)
    WebView mWebview;

    /**
     * Pending callback for the single-Uri chooser form; while it is non-null, fileChose ignores
     * new requests until setUri answers and clears it.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback for the Uri-array chooser form, with the same rule as mUploadMessage but
     * handled by fileChose5.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;

    /**
     * TYPE_CAMERA and TYPE_AUDIO tag permission requests; onPermissionsGranted and
     * onPermissionsDenied treat any code other than TYPE_CAMERA as the recording case.
     */
    final private int TYPE_CAMERA = 1;
    final private int TYPE_AUDIO = 4;
    /**
     * Shared by the album pick and getFile, because both return the chosen Uri in the result
     * Intent's data.
     */
    final private int REQUEST_CODE_ALBUM = 2;
    /**
     * Shared by the camera and recording, whose output goes to a Uri stored before launch rather
     * than one read from the result Intent.
     */
    final private int REQ_GALLERY = 3;
    /**
     * Created on the first selectImage call and reused after that.
     */
    BottomPopupOptionWebView bottomPopupOption;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(mContext, com.renteren.trafmarket.android.R.layout.fragment_app_forum, null);
        mPresenter = new AppForumPresenter(mContext, this);
        ButterKnife.inject(this, view);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(com.renteren.trafmarket.android.R.string.forum_tv));
        // Back and share stay hidden until the page follows an http(s) link, which
        // shouldOverrideUrlLoading turns into making them visible.
        mIvBack.setVisibility(View.GONE);
        mIvShare.setVisibility(View.GONE);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back steps through the WebView history; once there is no history left, it only
                // hides the two buttons again.
                if (mWebview != null) {
                    if (mWebview.canGoBack()) {
                        mWebview.goBack();
                    } else {
                        mIvBack.setVisibility(View.GONE);
                        mIvShare.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The WebView must be configured before loadUrl so that the client, the JS bridge and the
        // chrome client already handle the first page.
        initWebView();
        VersonInfoBean.DataBean configBean = AppConfigUtils.getConfigBean(mContext.getApplicationContext());
        // Falls back to the fixed forum address when bbsUrl is empty, or when reading it throws,
        // for example if getConfigBean returned null.
        try {
            if (TextUtils.isEmpty(configBean.bbsUrl)) {
                mWebview.loadUrl("https://bbs.feidee.com/m/");
            } else {
                mWebview.loadUrl(configBean.bbsUrl);
            }
        } catch (Exception e) {
            mWebview.loadUrl("https://bbs.feidee.com/m/");
        }
        try {
            ((BaseActivity) mContext).showViewByType(BaseActivity.TYPE_LOADDING);
            TimerUtils.Countdown(mCompositeDisposable, 3, new TimerUtils.OnTimeFish() {
                @Override
                public void onFinish() {
                    try {
                        ((BaseActivity) mContext).showViewByType(BaseActivity.TYPE_LOADDING_FINISH);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Overrides the title set earlier: the credit-card string when loan_module passes is1,
            // otherwise the forum title again.
            if (JudgmentUtils.is1(configBean.loan_module)) {
                mTvTitle.setText(getString(com.renteren.trafmarket.android.R.string.credit_card));
            } else {
                mTvTitle.setText(getString(com.renteren.trafmarket.android.R.string.forum_tv));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private void initWebView() {
        // JavaScript must stay enabled for the page, for the scripts injected in onPageFinished
        // and for the "android" bridge.
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.getSettings().setGeolocationEnabled(true); // 开启地理定位
        mWebview.getSettings().setBuiltInZoomControls(false);
        mWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebview.setHorizontalScrollBarEnabled(false);
        mWebview.setVerticalScrollbarOverlay(true);
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, defines and then runs two functions that hide the elements
                // with ids download and bPanel; each definition is sent before its call because
                // every loadUrl is a separate script run.
                try {
                    mWebview.loadUrl("javascript:function javaMys(){document.getElementById('download').style.display='none'}");
                    mWebview.loadUrl("javascript:javaMys()");
                    mWebview.loadUrl("javascript:function javaMy(){document.getElementById('bPanel').style.display='none'}");
                    mWebview.loadUrl("javascript:javaMy()");
                    ((BaseActivity) mContext).showViewByType(BaseActivity.TYPE_LOADDING_FINISH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Returning true means the WebView never navigates on its own: each branch loads the
            // URL itself or hands it to another app, and any other scheme is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在H5支付或者H5预授权之时，有时会需要跳转到微信完成支付, 此处判断是否为微信支付, 若为微信支付则手动给请求加上referer.
                LogUtil.i("打印一下距离" + url);
                Map<String, String> headers = new HashMap();
                // Payment-host URLs are loaded with an added Referer header, and 1500 ms later
                // mHandler loads the fixed completion page.
                if (url.contains("wx.tenpay.com")) {
                    headers.put("Referer", "https://shop.example");
                    view.loadUrl(url, headers);
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    LogUtil.i(url);
                    mIvBack.setVisibility(View.VISIBLE);
                    mIvShare.setVisibility(View.VISIBLE);
                    view.loadUrl(url);
                } else {
                    try {
                        // Only these two app schemes start an external activity; if no app handles
                        // them, the resulting exception is caught and printed.
                        if (url.contains("alipays://platformapi/startApp") || url.contains("weixin:")) {
                            // 调起支付宝或微信
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        // Exposes an AndroidtoJs instance to page scripts under the name "android".
        mWebview.addJavascriptInterface(new AndroidtoJs(mContext), "android");
        MyWebChromeClient client = new MyWebChromeClient();
        mWebview.setWebChromeClient(client);
        client.setWebCall(new WebCall() {
            @Override
            public void fileChose(ValueCallback<Uri> uploadMsg) {
                // Only one chooser request is accepted at a time; a callback that arrives while
                // another is pending is not stored or answered here.
                if (mUploadMessage == null) {
                    mUploadMessage = uploadMsg;
                    selectImage();
                }
            }

            @Override
            public void fileChose5(ValueCallback<Uri[]> uploadMsg) {
                if (mUploadMessageForAndroid5 == null) {
                    mUploadMessageForAndroid5 = uploadMsg;
                    selectImage();
                }
            }
        });
        // Downloads go to whatever app handles ACTION_VIEW for the URL; if none is found, the
        // exception is caught and ignored.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.iv_share})
    public void onViewClicked() {
        // Opens the current page URL in an external viewer; any failure, including no handling
        // app, is printed and ignored.
        try {
            if (mWebview != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(mWebview.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择图片
     */
    private void selectImage() {

        // The item listener is attached only when the popup is created, and later calls just show
        // the same popup again.
        if (bottomPopupOption == null) {
            bottomPopupOption = new BottomPopupOptionWebView(mContext);
            String[] stringArray = mContext.getResources().getStringArray(com.renteren.trafmarket.android.R.array.array_chose_photo_webview);
            bottomPopupOption.setItemText(stringArray);
            bottomPopupOption.showPopupWindow();
            bottomPopupOption.setItemClickListener(new BottomPopupOptionWebView.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Positions 0 to 3 map to album, camera, recording and file, so this order
                    // must match array_chose_photo_webview.
                    if (position == 0) {
                        getPhotoByAlbum();
                    } else if (position == 1) {
                        getPhotoByCamera();
                    } else if (position == 2) {
                        getRecording();
                    } else if (position == 3) {
                        getFile();
                    }
                }
            });
        } else {
            bottomPopupOption.showPopupWindow();
        }
        if (bottomPopupOption != null) {
            // The cancel listener is attached on every call; cancelling answers the pending
            // callback with null so the page's chooser is released.
            bottomPopupOption.setItemCannelListener(new BottomPopupOptionWebView.onPopupWindowCannelLister() {
                @Override
                public void cannel() {
                    setUri(null);
                }
            });
        }
    }


    /**
     * 执行回调
     */
    public void setUri(@NotNull Uri uri) {
        // The single-Uri callback receives uri exactly as given, including null.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
        // The array callback receives an empty array for null, or a one-element array otherwise;
        // clearing both fields lets fileChose and fileChose5 accept the next request.
        if (mUploadMessageForAndroid5 != null) {
            if (uri != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{uri});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
        // Dismisses the popup after any answer; failures here are printed and ignored.
        try {
            bottomPopupOption.getPopupWindow().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void getPhotoByCamera() {
        // 检查相机权限
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // All three permissions are needed; if any is missing, they are requested with TYPE_CAMERA
        // so that a grant resumes openCamera.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            openCamera();
        } else {
            EasyPermissions.requestPermissions(this, getString(com.renteren.trafmarket.android.R.string.need_cammer_permissions), TYPE_CAMERA, perms);
        }
    }

    void getPhotoByAlbum() {
        // The picked image returns under REQUEST_CODE_ALBUM as the result Intent's data.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_ALBUM);
    }


    /**
     * mProviderUri (API 24 and later) or mUri (older) holds the capture target that
     * onActivityResult reads back; mFilepath caches the output directory and is reset after each
     * capture result.
     */
    private Uri mProviderUri = null;
    private Uri mUri = null;
    private String mFilepath = null;
    private File mFile = null;

    /**
     * 打开录像
     */
    void getRecording() {
        // 检查相机与录音权限
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        // Same as the camera check, plus RECORD_AUDIO, requested under TYPE_AUDIO.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            openAudio();
        } else {
            EasyPermissions.requestPermissions(this, getString(com.renteren.trafmarket.android.R.string.need_audio_permissions), TYPE_AUDIO, perms);
        }
    }

    void getFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"audio/*", "video/*", "image/*", "text/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /**
     * 打开录像
     */
    void openAudio() {
        // Without an SD card, shows a toast and returns before any file or Intent is made;
        // otherwise it caches getSDPath for this capture.
        if (mFilepath == null) {
            if (!PictureUtils.hasSdcard()) {
                ToastUtils.showToast(mContext.getApplicationContext(), getString(com.renteren.trafmarket.android.R.string.need_sd_card));
                return;
            } else {
                mFilepath = PictureUtils.getSDPath();
            }
        }

        // Names the file by the current time in milliseconds, so successive recordings get
        // different names unless two start in the same millisecond.
        File file = new File(mFilepath, System.currentTimeMillis()
                + ".3gp");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 步骤二：Android 7.0及以上获取文件 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果 AndroidManifest.xml设置了 android:authorities="com.xxx.xxx.fileProvider"
            //下面到此处需要填写 com.xxx.xxx.fileProvider
            mProviderUri = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".fileprovider", file);
            // The authority must be the package name plus ".fileprovider" to match the manifest's
            // provider; the content Uri is kept so onActivityResult can return it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            //步骤三：加入uri权限要求
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 a file Uri is passed directly and kept in mUri instead.
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        // 启动录像
        try {
            // Results arrive under REQ_GALLERY; a device with no capture app shows a toast
            // instead.
            startActivityForResult(intent, REQ_GALLERY);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(mContext.getApplicationContext(), getString(com.renteren.trafmarket.android.R.string.no_real_camer));
        }
    }

    void openCamera() {
        // Same SD-card check and directory caching as openAudio.
        if (mFilepath == null) {
            if (!PictureUtils.hasSdcard()) {
                ToastUtils.showToast(mContext.getApplicationContext(), getString(com.renteren.trafmarket.android.R.string.need_sd_card));
                return;
            } else {
                mFilepath = PictureUtils.getSDPath();
            }
        }

        // Photo file named by the current millisecond with a .jpg extension.
        File file = new File(mFilepath, System.currentTimeMillis()
                + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 步骤二：Android 7.0及以上获取文件 Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果 AndroidManifest.xml设置了 android:authorities="com.xxx.xxx.fileProvider"
            //下面到此处需要填写 com.xxx.xxx.fileProvider
            mProviderUri = FileProvider.getUriForFile(mContext,
                    mContext.getPackageName() + ".fileprovider", file);
            // Same FileProvider authority rule as openAudio; the content Uri is kept in
            // mProviderUri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mProviderUri);
            //步骤三：加入uri权限要求
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below API 24 the plain file Uri is stored in mUri.
            mUri = Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        // 启动拍照
        try {
            startActivityForResult(intent, REQ_GALLERY);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(mContext.getApplicationContext(), getString(com.renteren.trafmarket.android.R.string.no_real_camer));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:                     //相册或文件
                // Album and file results pass along data's Uri, or null when no Intent came back;
                // resultCode is not checked in this branch.
                if (data != null) {
                    setUri(data.getData());
                } else {
                    setUri(null);
                }
                break;
            case REQ_GALLERY:                //相机或录像
                // Capture results pass the stored Uri only on RESULT_OK, else null; the SDK check
                // matches the branch used at launch, so the Uri field read is the one that was
                // written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setUri(resultCode == Activity.RESULT_OK ? mProviderUri : null);
                } else {
                    setUri(resultCode == Activity.RESULT_OK ? mUri : null);
                }
                // Reset so the next capture asks getSDPath again.
                mFilepath = null;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // A grant resumes the action that asked for it; any code other than TYPE_CAMERA resumes
        // recording.
        if (requestCode == TYPE_CAMERA) {
            openCamera();
        } else {
            openAudio();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // On denial, shows a dialog whose confirm button opens the system settings for this app.
        CustomizeDialog dialog = new CustomizeDialog(mContext, com.renteren.trafmarket.android.R.style.MyDialogStyle);
        if (requestCode == TYPE_CAMERA) {
            dialog.setContentText(getString(com.renteren.trafmarket.android.R.string.is_open_cammer));
        } else {
            dialog.setContentText(getString(com.renteren.trafmarket.android.R.string.is_open_audio));
        }
        dialog.setExitTrueText(getString(com.renteren.trafmarket.android.R.string.sure_text), new CustomizeDialog.onExitTrueListenter() {
            @Override
            public void onClick() {
                Intent localIntent = new Intent();
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On GINGERBREAD and later, opens the app-details settings action with a package:
                // Uri; the FROYO-or-older branch opens the legacy settings activity with the
                // package name as an extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                    localIntent.setAction(Intent.ACTION_VIEW);
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", mContext.getPackageName());
                }
                startActivity(localIntent);
            }
        });
        dialog.show();
    }

    /**
     * The no-argument Handler binds to the creating thread's Looper; any message, whatever its
     * what value, loads the payment completion page.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //用于获取跳转微信与支付宝的状态
            mWebview.loadUrl("https://shop.example/baoguo/#/payComplete");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delayed message queued after a payment redirect, so the completion page is not
        // loaded after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }


}
