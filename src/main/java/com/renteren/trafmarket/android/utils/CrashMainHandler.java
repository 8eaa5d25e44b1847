/*
 * Handles exceptions passed in through the Cockroach ExceptionHandler interface. Each one is
 * posted to the main looper, logged, and reported to the uploadErrorMessage API with a timestamp,
 * phone info, the thread and the throwable text. Unlike CrashHandler, it shows no toast and
 * neither restarts nor kills the app.
 */
package com.renteren.trafmarket.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.utils.PhoneUtils;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;

import com.renteren.trafmarket.android.httputils.HttpHelper;
import com.renteren.trafmarket.android.httputils.RenterenApis;
import com.wanjian.cockroach.Cockroach;

import io.reactivex.disposables.CompositeDisposable;

public class CrashMainHandler implements Cockroach.ExceptionHandler {
    private Context mContext;

    /**
     * The Context is kept for the handler's whole lifetime and is used for phone info and the
     * request.
     */
    public CrashMainHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Posting to the main looper means the work runs after this call returns, on the main thread.
     */
    @Override
    public void handlerException(final Thread thread, final Throwable throwable) {
        //在主线程的Handler中处理崩溃异常
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The outer catch swallows any Throwable, so logging or reporting never throws out
                // of this runnable.
                try {
                    //崩溃异常处理
                    LogUtil.e("AndroidRuntime", "--->CockroachException:" + thread + "<---", throwable);

                    long current = System.currentTimeMillis();
                    String time = TimerUtils.DataToTime(current + "");
                    // A failed report is only logged here; the inner catch handles Exception, and
                    // the outer one takes anything else.
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append(time + "\\n");
                        PhoneUtils.dumpPhoneInfo(mContext, sb);
                        sb.append("Exception Happend\n" + thread + "\n" + throwable.toString());
                        RenterenApis apis = RetrofitUtils.createApi(mContext, RenterenApis.class);
                        HttpHelper<String> httpHpper = new HttpHelper<>(mContext, new CompositeDisposable(), false);
                        httpHpper.create(apis.uploadErrorMessage(sb.toString()));
                        httpHpper.setListenter(new HttpHelper.HttpHelperListener<String>() {
                            @Override
                            public void onRequestError(Throwable e) {

                            }

                            @Override
                            public void onNextDataNot200(String data) {

                            }

                            @Override
                            public void onNextCorrect(String data) {

                            }
                        });
                        httpHpper.startRequestData();
                    } catch (Exception e) {
                        LogUtil.e("dump crash info failed");
                    }

                } catch (Throwable backupCatchThr) {

                }
            }
        });
    }
}
