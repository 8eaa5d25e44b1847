// Stand-in for the CalendarView of com.othershe.calendarview (not served by any registry; the project's
// copy added addData): pages of month grids (1900-01 .. 2100-12) that swipe or step between months,
// report the shown month and a tapped day, and mark the days given to addData.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnMonthItemChooseListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class CalendarView extends ViewPager {
    private static final int FIRST_YEAR = 1900, LAST_YEAR = 2100;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Set<Integer> marked = new HashSet<>();
    private DateBean dateInit;
    private int[] chosen;
    private int todayPage;
    private OnMonthItemChooseListener monthItemChooseListener;
    private OnPagerChangeListener pagerChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(new int[]{yearOf(position), monthOf(position), 1});
                }
            }
        });
    }

    /** Shows the current month; call it before the other methods. */
    public void init() {
        Calendar now = Calendar.getInstance();
        dateInit = new DateBean(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        todayPage = (dateInit.getSolar()[0] - FIRST_YEAR) * 12 + dateInit.getSolar()[1] - 1;
        setAdapter(new MonthAdapter());
        setCurrentItem(todayPage, false);
    }

    /** The date the calendar opened on (today). */
    public DateBean getDateInit() {
        return dateInit;
    }

    public void setOnMonthItemChooseListener(OnMonthItemChooseListener listener) {
        monthItemChooseListener = listener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    /** Marks these days, each {year, month, day}. */
    public void addData(ArrayList<int[]> days) {
        for (int[] d : days) marked.add(key(d[0], d[1], d[2]));
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
    }

    public void lastMonth() {
        setCurrentItem(getCurrentItem() - 1);
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1);
    }

    public void today() {
        setCurrentItem(todayPage);
    }

    private static int yearOf(int page) {
        return FIRST_YEAR + page / 12;
    }

    private static int monthOf(int page) {
        return page % 12 + 1;
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int rowHeight = MeasureSpec.getSize(widthMeasureSpec) / 7 * 3 / 4;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(rowHeight * 7, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (LAST_YEAR - FIRST_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = new MonthView(getContext(), yearOf(position), monthOf(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** One month: a row of week days, then up to six weeks starting on Sunday. */
    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int year, month, firstWeekday, days;

        MonthView(Context context, int year, int month) {
            super(context);
            this.year = year;
            this.month = month;
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellW = getWidth() / 7f, cellH = getHeight() / 7f;
            paint.setTextSize(Math.min(cellW, cellH) * 0.4f);
            float baseline = -(paint.ascent() + paint.descent()) / 2;
            paint.setColor(0xFF999999);
            for (int i = 0; i < 7; i++) canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH / 2 + baseline, paint);
            int[] today = dateInit.getSolar();
            for (int day = 1; day <= days; day++) {
                int cell = firstWeekday + day - 1;
                float cx = cellW * (cell % 7 + 0.5f), cy = cellH * (cell / 7 + 1.5f);
                boolean isChosen = chosen != null && chosen[0] == year && chosen[1] == month && chosen[2] == day;
                if (isChosen) {
                    paint.setColor(0xFF3F88FF);
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.42f, paint);
                }
                boolean isToday = today[0] == year && today[1] == month && today[2] == day;
                paint.setColor(isChosen ? 0xFFFFFFFF : isToday ? 0xFF3F88FF : 0xFF333333);
                canvas.drawText(String.valueOf(day), cx, cy + baseline, paint);
                if (marked.contains(key(year, month, day))) {
                    paint.setColor(isChosen ? 0xFFFFFFFF : 0xFFFF5A5A);
                    canvas.drawCircle(cx, cy + cellH * 0.3f, cellH * 0.06f, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
            if (event.getActionMasked() != MotionEvent.ACTION_UP) return false;
            int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
            int col = (int) (event.getX() / (getWidth() / 7f));
            int day = row * 7 + col - firstWeekday + 1;
            if (row < 0 || col > 6 || day < 1 || day > days) return true;
            chosen = new int[]{year, month, day};
            for (int i = 0; i < CalendarView.this.getChildCount(); i++) CalendarView.this.getChildAt(i).invalidate();
            if (monthItemChooseListener != null) {
                monthItemChooseListener.onMonthItemChoose(this, new DateBean(year, month, day), true);
            }
            return true;
        }
    }
}
