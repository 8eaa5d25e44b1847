/*
 * Base presenter that builds a RenterenApis client with RetrofitUtils from the context given to
 * its constructor. The parent constructor runs first with the same context and view, and
 * subclasses then send their requests through apis.
 */
package com.renteren.trafmarket.android.base;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.base.BasePresenterImpl;
import android.trafmarket.renteren.com.projectlib.base.BaseView;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;

import com.renteren.trafmarket.android.httputils.RenterenApis;

/**
 * base通用封装使用接口
 */
public abstract class AppBasePresenterImp<T extends BaseView> extends BasePresenterImpl<T> {
    protected RenterenApis apis;

    public AppBasePresenterImp(Context mContext, T view) {
        super(mContext, view);
        apis = RetrofitUtils.createApi(mContext, RenterenApis.class);
    }
}
