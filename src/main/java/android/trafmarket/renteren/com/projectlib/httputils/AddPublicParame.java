/*
 * Adds the fixed request parameters every call needs, with four overloads for a multipart builder,
 * a Map, a Bundle and a GET URL string. The first three take a fresh millisecond timestamp per
 * call, sign it as an MD5 of key_time_key, and write the same set of keys. Those keys are the
 * package name and key, the time, the signature, an OS code, device details read from the
 * application object, the version, the channel, a client UUID, the user id and a unique flag. Each
 * returns the container it was given, after adding to it, so calls can be chained. The URL
 * overload appends only the package name, the channel and a version supplied by the caller.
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
        // Every overload casts the application context, so it must be a BaseApplication or the
        // cast throws ClassCastException.
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String OS = "20";
        // The timestamp is taken anew on each call, so two calls share a signature only if made in
        // the same millisecond.
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        // The signature is MD5 over key, underscore, time, underscore, key; for key K and ptime
        // 123 the hashed text is K_123_K, and that same ptime is sent as its own field.
        String vpkey = SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        // addFormDataPart appends a new part each time, so a name the caller already added appears
        // twice rather than being replaced.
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
        // Returns the same builder it received, now holding the extra parts.
        return builder;
    }

    /**
     * 将用户每次请求都必须添加的参数 添加到Map中！
     */
    public static Map<String, String> setParame(Context mContext, Map<String, String> builder) {
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String OS = "20";
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        String vpkey = SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        // put replaces any value the caller stored under the same key, so these fixed values win
        // over caller values.
        builder.put("pname", mPname);//包id
        builder.put("pkey", mPkey);
        builder.put("ptime", ptime);//时间戳
        builder.put("os", OS);//平台
        builder.put("vkey", vpkey);

        builder.put("osv", baseApplication.getOsv());//系统版本
        builder.put("screenwh", baseApplication.getScreenWH());//屏幕宽高
        builder.put("platform", baseApplication.getPlatform());//平台
        builder.put("siminfo", baseApplication.getSimInfo());//sim卡运营商
        builder.put("imei", baseApplication.getImei());
        builder.put("imsi", baseApplication.getImsi());

        builder.put("version", baseApplication.getVersion());//版本号
        builder.put("channel", baseApplication.getChannel());//渠道

        builder.put("client", UUIDManager.getUUID(mContext.getApplicationContext()));//客户码
        builder.put("auid", baseApplication.getUid());//uid

        builder.put("flag", UUidUtils.getUUid());//唯一标识

        return builder;
    }

    /**
     * 将用户每次请求都必须添加的参数 添加到Bundle中！
     */
    public static Bundle setParame(Context mContext, Bundle builder) {
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String OS = "20";
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        String vpkey = SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        // putString likewise overwrites any existing entry with the same key.
        builder.putString("pname", mPname);//包id
        builder.putString("pkey", mPkey);
        builder.putString("ptime", ptime);//时间戳
        builder.putString("os", OS);//平台
        builder.putString("vkey", vpkey);

        builder.putString("osv", baseApplication.getOsv());//系统版本
        builder.putString("screenwh", baseApplication.getScreenWH());//屏幕宽高
        builder.putString("platform", baseApplication.getPlatform());//平台
        builder.putString("siminfo", baseApplication.getSimInfo());//sim卡运营商
        builder.putString("imei", baseApplication.getImei());
        builder.putString("imsi", baseApplication.getImsi());

        builder.putString("version", baseApplication.getVersion());//版本号
        builder.putString("channel", baseApplication.getChannel());//渠道

        builder.putString("client", UUIDManager.getUUID(mContext.getApplicationContext()));//客户码
        builder.putString("auid", baseApplication.getUid());//uid

        builder.putString("flag", UUidUtils.getUUid());//唯一标识

        return builder;
    }

    /**
     * 将用户每次请求都必须添加的参数 添加到GET的url拼接中！
     */
    public static String setParame(Context mContext, String builder, String version) {
        // Only the channel is read from the application object in this overload.
        BaseApplication baseApplication = (BaseApplication) mContext.getApplicationContext();
        String mPkey = "YOUR_PKEY";
        String mPname = "YOUR_PNAME";
        String ptime = String.valueOf(System.currentTimeMillis());//时间戳
        SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        StringBuffer sb = new StringBuffer();
        // The base is copied first and '?' is always appended after it, so builder should carry no
        // query string of its own.
        sb.append(builder);
        sb.append("?pname=" + mPname);//包id
        sb.append("&channel=" + baseApplication.getChannel());//渠道
        // The version argument is sent as 'ver', not 'version' as in the other overloads, and no
        // timestamp, signature or device fields are added.
        sb.append("&ver=" + version);//版本号

        // Example: base /api with channel c and version 3 gives
        // /api?pname=<pname>&channel=c&ver=3.
        return sb.toString();
    }
}
