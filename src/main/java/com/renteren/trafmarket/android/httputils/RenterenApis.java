package com.renteren.trafmarket.android.httputils;

import android.trafmarket.renteren.com.projectlib.bean.BaseData;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务端接口：全部是表单POST，返回 {"result":200,"message":"..","data":..}
 */
public interface RenterenApis {

    // ---- 崩溃日志 ----

    @FormUrlEncoded
    @POST("wap/upload_error_message")
    Observable<BaseData<String>> uploadErrorMessage(@Field("message") String message);

    // ---- 账号：登录、注册、密码、手机号、资料、设置 ----

    // ---- 首页借款、产品、城市、签到、浏览记录 ----

    // ---- 账单、日历、资产、财富 ----

    // ---- 额度与认证 ----

    // ---- 竞拍、订单、地址、支付 ----

    // ---- 事件 ----
}
