/*
 * Stamps every outgoing request with one set of common parameters, in four shapes: a multipart
 * form builder, a string map, an Android Bundle and a GET query string. Each overload casts the
 * application context to BaseApplication, which fails with ClassCastException for any other
 * application class, and reads device and app details from it. It also takes the current time in
 * milliseconds as ptime and signs it into vkey. The first three overloads write the same sixteen
 * keys into the container they were given and return that same container, so calls can be chained;
 * the URL overload builds a new string with only three values.
 */
package android.trafmarket.renteren.com.projectlib.httputils;

import android.content.Context;
import android.os.Bundle;
import android.trafmarket.renteren.com.projectlib.base.BaseApplication;
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil;
import android.trafmarket.renteren.com.projectlib.utils.UUIDManager;
import android.trafmarket.renteren.com.projectlib.utils.UUidUtils;

import java.util.Map;

import okhttp3.MultipartBody;

public class AddPublicParame {
    /**
     * 将用户每次请求都必须添加的参数 添加到MultipartBody.Builder中！
     */
    public static MultipartBody.Builder setParame(Context mContext, MultipartBody.Builder builder) {
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String OS = "20";
        // ptime is read once and reused for vkey, so the two values sent with one request always
        // belong together.
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        // vkey is the MD5 of pkey, ptime and pkey joined by underscores; with pkey K and ptime 123
        // the hashed input is K_123_K.
        String vpkey = SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        // addFormDataPart adds each field as a separate text part, so calling this twice on one
        // builder sends every key twice instead of replacing it.
        builder
                .addFormDataPart("pname", mPname)//包id
                .addFormDataPart("pkey", mPkey)
                .addFormDataPart("ptime", ptime)//时间戳
                .addFormDataPart("os", OS)//平台
                .addFormDataPart("vkey", vpkey)

                .addFormDataPart("osv", baseApplication.getOsv())//系统版本
                .addFormDataPart("screenwh", baseApplication.getScreenWH())//屏幕宽高
                .addFormDataPart("platform", baseApplication.getPlatform())//平台
                .addFormDataPart("siminfo", baseApplication.getSimInfo())//sim卡运营商
                .addFormDataPart("imei", baseApplication.getImei())
                .addFormDataPart("imsi", baseApplication.getImsi())

                .addFormDataPart("version", baseApplication.getVersion())//版本号
                .addFormDataPart("channel", baseApplication.getChannel())//渠道

                .addFormDataPart("client", UUIDManager.getUUID(mContext.getApplicationContext()))//客户码
                .addFormDataPart("auid", baseApplication.getUid())//uid

                .addFormDataPart("flag", UUidUtils.getUUid())//唯一标识
        ;
        return builder;
    }

    /**
     * 将用户每次请求都必须添加的参数 添加到Map中！
     */
    public static Map<String, String> setParame(Context mContext, Map<String, String> params) {
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String OS = "20";
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        String vpkey = SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        // Map.put replaces earlier entries, so any caller value stored under one of these keys
        // before this call is overwritten.
        params.put("pname", mPname);//包id
        params.put("pkey", mPkey);
        params.put("ptime", ptime);//时间戳
        params.put("os", OS);//平台
        params.put("vkey", vpkey);

        params.put("osv", baseApplication.getOsv());//系统版本
        params.put("screenwh", baseApplication.getScreenWH());//屏幕宽高
        params.put("platform", baseApplication.getPlatform());//平台
        params.put("siminfo", baseApplication.getSimInfo());//sim卡运营商
        params.put("imei", baseApplication.getImei());
        params.put("imsi", baseApplication.getImsi());

        params.put("version", baseApplication.getVersion());//版本号
        params.put("channel", baseApplication.getChannel());//渠道

        // client is read through UUIDManager with the application context, while flag below comes
        // from UUidUtils on each call.
        params.put("client", UUIDManager.getUUID(mContext.getApplicationContext()));//客户码
        params.put("auid", baseApplication.getUid());//uid

        params.put("flag", UUidUtils.getUUid());//唯一标识

        return params;
    }

    /**
     * 将用户每次请求都必须添加的参数 添加到Bundle中！
     */
    public static Bundle setParame(Context mContext, Bundle bundle) {
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String OS = "20";
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        String vpkey = SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        // Bundle.putString replaces existing values in the same way as the map overload.
        bundle.putString("pname", mPname);//包id
        bundle.putString("pkey", mPkey);
        bundle.putString("ptime", ptime);//时间戳
        bundle.putString("os", OS);//平台
        bundle.putString("vkey", vpkey);

        bundle.putString("osv", baseApplication.getOsv());//系统版本
        bundle.putString("screenwh", baseApplication.getScreenWH());//屏幕宽高
        bundle.putString("platform", baseApplication.getPlatform());//平台
        bundle.putString("siminfo", baseApplication.getSimInfo());//sim卡运营商
        bundle.putString("imei", baseApplication.getImei());
        bundle.putString("imsi", baseApplication.getImsi());

        bundle.putString("version", baseApplication.getVersion());//版本号
        bundle.putString("channel", baseApplication.getChannel());//渠道

        bundle.putString("client", UUIDManager.getUUID(mContext.getApplicationContext()));//客户码
        bundle.putString("auid", baseApplication.getUid());//uid

        bundle.putString("flag", UUidUtils.getUUid());//唯一标识

        return bundle;
    }

    /**
     * 将用户每次请求都必须添加的参数 添加到GET的url拼接中！
     */
    public static String setParame(Context mContext, String url, String version) {
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        // Only pname, channel and the caller's version, sent as ver, are appended, without URL
        // encoding; '?' is always added, so url must carry no query yet, e.g. "/p" with version 3
        // gives "/p?pname=...&channel=...&ver=3".
        StringBuffer sb = new StringBuffer();
        sb.append(url);
        sb.append("?pname=" + mPname);//包id
        sb.append("&channel=" + baseApplication.getChannel());//渠道
        sb.append("&ver=" + version);//版本号

        return sb.toString();
    }
}
