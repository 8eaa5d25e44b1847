// Stand-in for com.othershe.calendarview.listener.OnMonthItemChooseListener (CalendarView library, not
// served by any registry).
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

public interface OnMonthItemChooseListener {
    /** A day was tapped; view is the month page, flag is true when the day is now chosen. */
    void onMonthItemChoose(View view, DateBean date, boolean flag);
}
