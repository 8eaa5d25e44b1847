/*
 * Base activity that gives subclasses a RenterenApis client, built with RetrofitUtils from the
 * application context.
 */
package com.renteren.trafmarket.android.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.base.BasePresenterActivity;
import android.trafmarket.renteren.com.projectlib.base.BaseView;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;

import com.renteren.trafmarket.android.httputils.RenterenApis;

/**
 * 提供apis的基类
 */
public abstract class AppBasePresenterAcitivty<T extends BaseView> extends BasePresenterActivity<T> {
    protected RenterenApis apis;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built only after the parent onCreate has run, so apis stays null until this point and
        // subclasses must not use it earlier.
        apis = RetrofitUtils.createApi(getApplicationContext(), RenterenApis.class);
    }
}
