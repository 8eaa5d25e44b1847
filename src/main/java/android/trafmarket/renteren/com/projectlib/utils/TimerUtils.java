/*
 * Rx-based timers for the UI: a one-shot delay with a callback, a verification-code countdown that
 * disables a button (and optionally a phone field) until it ends, and formatting of millisecond
 * timestamps. Every subscription is added to the caller's CompositeDisposable, so disposing it
 * cancels pending callbacks. After disposal the countdown's completion action never runs, and the
 * views stay disabled and keep the last count.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class TimerUtils {
    /**
     * 验证码倒计时的秒数
     */
    public static final int CODE_SECONDS = 60;

    public interface OnTimeFish {
        void onFinish();
    }

    /**
     * seconds秒后回调onFinish
     */
    public static void Countdown(CompositeDisposable compositeDisposable, int seconds, final OnTimeFish onTimeFish) {
        // Observable.timer emits on the computation scheduler, so observeOn moves the callback to
        // the main thread before it touches the UI.
        compositeDisposable.add(Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        onTimeFish.onFinish();
                    }
                }));
    }

    /**
     * 获取验证码按钮倒计时：倒计时期间不可点击
     */
    public static void Countdown(CompositeDisposable compositeDisposable, TextView textView) {
        Countdown(compositeDisposable, textView, null);
    }

    /**
     * 倒计时期间手机号也不能改，验证码发给的就是这个号码
     */
    public static void Countdown(CompositeDisposable compositeDisposable, final TextView textView, final EditText phone) {
        // The button's label is saved before the countdown overwrites it, so the completion action
        // can put it back.
        final CharSequence text = textView.getText();
        textView.setEnabled(false);
        if (phone != null) {
            phone.setEnabled(false);
        }
        // intervalRange emits 0 through 60, one value per second starting at once, so the label
        // runs from "60s" down to "0s" over 60 seconds before completing.
        compositeDisposable.add(Observable.intervalRange(0, CODE_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        textView.setText((CODE_SECONDS - aLong) + "s");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        textView.setText(text);
                        textView.setEnabled(true);
                        if (phone != null) {
                            phone.setEnabled(true);
                        }
                    }
                }));
    }

    public static String DataToTime(String millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String DataToTime2(String millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static String DataToTime3(String millis) {
        return format("yyyy/MM/dd HH:mm", millis);
    }

    private static String format(String pattern, String millis) {
        // SimpleDateFormat uses the device's default locale and time zone. A non-numeric string
        // makes Long.parseLong throw NumberFormatException.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
    }
}
