/*
 * Builds a seven-column grid for the month current at construction, with blank cells before the
 * first so each day falls under its weekday, and lets callers highlight days of that month by date
 * string.
 */
package com.renteren.trafmarket.android.pager.signin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 签到日历：本月每一天一格（周日在第一列），已签到的日子标出
 */
public class MySignDemoDateView extends GridLayout {
    private final Calendar mMonth = Calendar.getInstance();
    /**
     * Number of blank leading cells; day d is child mOffset + d - 1.
     */
    private final int mOffset;

    public MySignDemoDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts from 1 for Sunday, so a month starting on a Wednesday (4) gets 3
        // blank cells and day 1 at child 3.
        mOffset = mMonth.get(Calendar.DAY_OF_WEEK) - 1;
        // Square cells a seventh of the screen width, so one row spans the screen.
        int size = getResources().getDisplayMetrics().widthPixels / 7;
        for (int i = 0; i < mOffset + mMonth.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            if (i >= mOffset) {
                day.setText(String.valueOf(i - mOffset + 1));
            }
            addView(day, size, size);
        }
    }

    /**
     * 今天
     */
    public Date getThisday() {
        return new Date();
    }

    /**
     * 标记本月的一天（yyyy-MM-dd）：1 已签到，其他 未签到；别的月份的日子不显示
     */
    public void addMark(String date, int mark) {
        // mMonth is fixed at construction, so dates are compared with that month's yyyy-MM- prefix
        // and any other month is ignored, even if the view outlives the month.
        if (!date.startsWith(new SimpleDateFormat("yyyy-MM-").format(mMonth.getTime()))) {
            return;
        }
        // The day is everything after the prefix: a date ending in -05 parses to 5 and marks child
        // mOffset + 4.
        View day = getChildAt(mOffset + Integer.parseInt(date.substring(8)) - 1);
        day.setSelected(mark == 1);
        day.setBackgroundColor(mark == 1 ? getResources().getColor(R.color.loan_signed_day) : Color.TRANSPARENT);
    }
}
