/*
 * Reports tracking events to the server: eventRequest sends a JSON string through the RenterenApis
 * eventRequest call, and the nested beans carry the fields of each event kind, such as event and
 * phone, which the tests read back as JSON keys. Each call builds a fresh API object and helper,
 * with a new CompositeDisposable that nothing else holds.
 */
package com.renteren.trafmarket.android.utils;

import android.content.Context;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;

import com.renteren.trafmarket.android.httputils.HttpHelper;
import com.renteren.trafmarket.android.httputils.RenterenApis;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 埋点：把事件（json）上报给服务器，结果不处理（不设监听）
 */
public class EventRequestUtils {

    public static void eventRequest(Context context, String json) {
        RenterenApis apis = RetrofitUtils.createApi(context, RenterenApis.class);
        // Nothing here keeps the CompositeDisposable, so callers have no handle to cancel the
        // request.
        HttpHelper<String> httpHelper = new HttpHelper<>(context, new CompositeDisposable(), false);
        // The call from eventRequest is handed to the helper first; startRequestData then starts
        // it.
        httpHelper.create(apis.eventRequest(json));
        httpHelper.startRequestData();
    }

    /** 事件 + 用户 */
    public static class UidBean {
        private String event;
        private String uid;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /** 事件 + 登录/注册页输入的手机号 */
    public static class UidLoginBean {
        private String event;
        private String phone;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /** 事件 + 用户 + 页面停留时长（毫秒） */
    public static class UidStayBean extends UidBean {
        private String stay_time;

        public String getStay_time() {
            return stay_time;
        }

        public void setStay_time(String stay_time) {
            this.stay_time = stay_time;
        }
    }

    /** 首页点击事件：公告/banner 的位置 */
    public static class IndexEvent {
        /**
         * No getters or setters: the values are set only through the constructor and can be read
         * only by a serializer that reads fields directly.
         */
        private String event;
        private String position;
        private String uid;

        public IndexEvent(String event, String position, String uid) {
            this.event = event;
            this.position = position;
            this.uid = uid;
        }
    }
}
