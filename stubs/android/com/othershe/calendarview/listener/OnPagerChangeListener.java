// Stand-in for com.othershe.calendarview.listener.OnPagerChangeListener (CalendarView library, not served
// by any registry).
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** The calendar now shows this month: {year, month (1..12), 1}. */
    void onPagerChanged(int[] date);
}
