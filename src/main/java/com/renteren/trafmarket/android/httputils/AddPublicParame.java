/*
 * Copies the shared per-request parameters, built by projectlib's AddPublicParame into a fresh
 * LinkedHashMap, into an update-check HttpParams and returns that same object.
 */
package com.renteren.trafmarket.android.httputils;

import android.content.Context;

import com.allenliu.versionchecklib.core.http.HttpParams;

import java.util.LinkedHashMap;

public class AddPublicParame {
    /**
     * 将用户每次请求都必须添加的参数 添加到版本检查的HttpParams中！
     */
    public static HttpParams setParame(Context mContext, HttpParams params) {
        params.putAll(android.trafmarket.renteren.com.projectlib.httputils.AddPublicParame.setParame(mContext, new LinkedHashMap<String, String>()));
        return params;
    }
}
