/*
 * Handles the update-check response from the version-check library. It parses the JSON into a
 * VersonInfoBean, saves the raw text under "config" in the "isFrist" preferences, and copies the
 * note, forced-update flag and API base URL into static fields on CustomVersionDialogActivity and
 * RetrofitUtils. It then compares the installed version name with the online one segment by
 * segment. A newer online version opens the update dialog with a download URL built by
 * AddPublicParame. Request failure, a non-newer version, or any exception in the outer block posts
 * TYPE_GO_NEXT on RxBus instead.
 */
package com.renteren.trafmarket.android.checkversion;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.httputils.AddPublicParame;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.utils.RxBus;
import android.trafmarket.renteren.com.projectlib.utils.VersonUtils;

import com.allenliu.versionchecklib.core.AVersionService;
import com.google.gson.Gson;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.bean.VersonInfoBean;
import com.renteren.trafmarket.android.utils.JudgmentUtils;

public class DemoService extends AVersionService {
    private SharedPreferences sp;

    public DemoService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onResponses(AVersionService service, String response) {
        sp = getSharedPreferences("isFrist", MODE_PRIVATE);
        String url = "";
        LogUtil.e(response);
        try {
            Gson gson = new Gson();
            VersonInfoBean baseData = gson.fromJson(response,VersonInfoBean.class);
            // The raw response is written synchronously before the null check, so it is saved even
            // when parsing yields null.
            sp.edit().putString("config", response).commit();
            if (baseData != null) {
                CustomVersionDialogActivity.updataMessage = baseData.data.note;
                // A forced_update of zero makes the update optional; any other value makes it
                // forced.
                if (JudgmentUtils.is0(baseData.data.forced_update)) {
                    CustomVersionDialogActivity.isForceUpdate = false;
                } else {
                    CustomVersionDialogActivity.isForceUpdate = true;
                }
                // A trailing slash is added so relative paths such as "wap/down_apk" can be
                // appended directly.
                RetrofitUtils.BaseUrl = baseData.data.api_url + "/";

            }
            String versionName = VersonUtils.getVersionName(getApplicationContext());
            String onlineVersion = baseData.data.version;
            try {
                //当前应用版本
                String[] versionParts = versionName.split("\\.");
                int versionPart = 0;
                //线上应用版本
                String[] onlineParts = onlineVersion.split("\\.");
                int onlinePart = 0;
                // 逐段比较，缺的段按0算；第一个不同的段决定新旧
                for (int k = 0; k < Math.max(versionParts.length, onlineParts.length) && onlinePart == versionPart; k++) {
                    versionPart = k < versionParts.length ? Integer.parseInt(versionParts[k]) : 0;
                    onlinePart = k < onlineParts.length ? Integer.parseInt(onlineParts[k]) : 0;
                }
                //大于
                if (onlinePart > versionPart) {//有更新
                    // With no base URL, the fixed download host is used instead.
                    if (TextUtils.isEmpty(RetrofitUtils.BaseUrl)) {
                        url = AddPublicParame.setParame(this, "https://download.example/wap/down_apk", onlineVersion+"");
                    } else {
                        url = AddPublicParame.setParame(this, RetrofitUtils.BaseUrl + "wap/down_apk", onlineVersion+"");
                    }

                    LogUtil.e("请求:"+url);

                    showVersionDialog(url
                            , "检测到新版本"
                            , getString(R.string.updatecontent));
                } else {
                    goNext();
                }
            } catch (Exception e) {
                // This branch is reached when a segment is not an integer. Plain string equality
                // decides here, so any textual difference shows the dialog using vsUrl.
                if (versionName.equals(baseData.data.version)) {
                    goNext();
                } else {
                    if (TextUtils.isEmpty(RetrofitUtils.BaseUrl)) {
                        url = AddPublicParame.setParame(this, baseData.data.vsUrl, onlineVersion);
                    } else {
                        url = AddPublicParame.setParame(this, baseData.data.vsUrl, onlineVersion);
                    }
                    LogUtil.e("请求:"+url);
                    showVersionDialog(url
                            , "检测到新版本"
                            , getString(R.string.updatecontent));
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any parse or processing failure still lets the flow continue.
            goNext();
        }
    }

    @Override
    protected void onFailureVerson() {
        sp = getSharedPreferences("isFrist", MODE_PRIVATE);
        // The flow continues even when the version request fails.
        goNext();
        LogUtil.e("app " + "获取最高的配置失败");
    }

    /**
     * 通知继续后续流程
     */
    private void goNext() {
        // Subscribers listening for TYPE_GO_NEXT take this as the signal to continue.
        RxBus.get().post(RxBus.TYPE_GO_NEXT);
    }
}
