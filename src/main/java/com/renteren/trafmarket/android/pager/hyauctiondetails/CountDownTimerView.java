/*
 * Shows a countdown in whole seconds that ticks once a second after start and halts at zero or on
 * stop.
 */
package com.renteren.trafmarket.android.pager.hyauctiondetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 本轮出价倒计时：setTime(时,分,秒)后start()，每秒减一，到0停在00:00:00（本轮结束由服务端推送）
 */
public class CountDownTimerView extends TextView {
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                seconds--;
                show();
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int minute, int second) {
        // For example, 1, 2, 3 gives 3723 seconds and shows 01:02:03; setTime neither starts nor
        // stops ticking.
        seconds = hour * 3600 + minute * 60 + second;
        show();
    }

    public void start() {
        // Clearing any pending tick first keeps repeated start calls from ticking twice a second.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    private void show() {
        setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }
}
