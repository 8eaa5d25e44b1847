/*
 * Installs itself as the process-wide default handler for uncaught exceptions. On a crash it shows
 * a toast, uploads a report, schedules a relaunch and kills the activities. init must run first:
 * it stores the Context used by every later step and keeps the previous handler. The report joins
 * a timestamp, phone info and the exception text and is sent with HttpHelper to the
 * uploadErrorMessage API.
 */
package com.renteren.trafmarket.android.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.trafmarket.renteren.com.projectlib.base.BaseActivity;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;
import android.trafmarket.renteren.com.projectlib.utils.PhoneUtils;
import android.trafmarket.renteren.com.projectlib.utils.TimerUtils;
import android.trafmarket.renteren.com.projectlib.utils.ToastUtils;
import android.util.Log;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.httputils.HttpHelper;
import com.renteren.trafmarket.android.httputils.RenterenApis;

import io.reactivex.disposables.CompositeDisposable;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    //定义成单例模式
    private static CrashHandler mInstance;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    //程序的Context对象
    private Context mContext;

    private String TAG = getClass().getSimpleName();

    private CrashHandler() {
    }

    /**
     * Lazily creates one shared instance; synchronized stops two threads from each creating one.
     */
    public static synchronized CrashHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CrashHandler();
        }
        return mInstance;
    }

    /**
     * Saves the handler that was installed before, which uncaughtException uses only for a null
     * throwable.
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for null, so a real crash always takes the else
        // branch; the saved handler is used only for a null throwable when one was stored.
        if (!handleException(ex) && mDefaultHandler != null) {
            //交给系统取处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {

            long current = System.currentTimeMillis();
            String time = TimerUtils.DataToTime("" + current);
            // If building or sending the report fails, the failure is logged and the restart below
            // still follows.
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(time + "\\n");
                PhoneUtils.dumpPhoneInfo(mContext, sb);
                sb.append(ex.toString());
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
                Log.e(TAG, "dump crash info failed");
            }
            try {
                // The 2000 ms pause on the crashing thread gives the toast thread and the report
                // request time to run before teardown.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }

            Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            // setFlags replaces every flag on the launch intent with FLAG_ACTIVITY_CLEAR_TASK
            // alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent restartIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // RTC counts wall-clock time and does not wake a sleeping device.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, restartIntent); // 50毫秒钟后重启应用

            //退出程序
            BaseActivity.killAll();
        }

    }

    /**
     * 自定义错误处理,显示崩溃提示.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        //使用Toast来显示错误提示
        new Thread() {
            @Override
            public void run() {
                // A new thread has no message queue, so Looper.prepare creates one for the toast
                // and Looper.loop keeps the thread serving it.
                Looper.prepare();
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.app_erre));
                Looper.loop();
            }
        }.start();
        return true;
    }
}
