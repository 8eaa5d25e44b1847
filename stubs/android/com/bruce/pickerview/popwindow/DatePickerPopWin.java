// Stand-in for com.bruce.pickerview.popwindow.DatePickerPopWin (PickView library, not served by any
// registry): a bottom popup with year, month and day wheels that hands the picked date to its listener.
package com.bruce.pickerview.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatePickerPopWin extends PopupWindow {

    public interface OnDatePickedListener {
        /** month is 1..12; dateDesc is "yyyy-MM-dd". */
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "Confirm";
        private String textCancel = "Cancel";
        private int btnTextSize = 16;
        private int viewTextSize = 25;
        private int colorCancel = 0xFF999999;
        private int colorConfirm = 0xFF303F9F;
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        private boolean showDayMonthYear;
        private String dateChose = "";

        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String text) { textConfirm = text; return this; }

        public Builder textCancel(String text) { textCancel = text; return this; }

        public Builder btnTextSize(int sp) { btnTextSize = sp; return this; }

        public Builder viewTextSize(int sp) { viewTextSize = sp; return this; }

        public Builder colorCancel(int color) { colorCancel = color; return this; }

        public Builder colorConfirm(int color) { colorConfirm = color; return this; }

        public Builder minYear(int year) { minYear = year; return this; }

        public Builder maxYear(int year) { maxYear = year; return this; }

        /** true: wheels in day, month, year order; false: year, month, day. */
        public Builder showDayMonthYear(boolean dayMonthYear) { showDayMonthYear = dayMonthYear; return this; }

        /** The date selected at first, "yyyy-MM-dd"; today when it does not parse. */
        public Builder dateChose(String date) { dateChose = date; return this; }

        public DatePickerPopWin build() {
            if (minYear > maxYear) throw new IllegalArgumentException("minYear > maxYear");
            return new DatePickerPopWin(this);
        }
    }

    private final Builder b;
    private final LoopView yearView, monthView, dayView;
    private final List<String> days = new ArrayList<>();

    private DatePickerPopWin(Builder builder) {
        super(builder.context);
        b = builder;
        Context context = b.context;
        Calendar chosen = Calendar.getInstance();
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(b.dateChose == null ? "" : b.dateChose);
        if (m.find()) {
            chosen.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, 1);
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(Integer.parseInt(m.group(3)), chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        int year = Math.max(b.minYear, Math.min(b.maxYear, chosen.get(Calendar.YEAR)));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(b.textCancel, b.colorCancel);
        TextView confirm = button(b.textConfirm, b.colorConfirm);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar);

        List<String> years = new ArrayList<>();
        for (int y = b.minYear; y <= b.maxYear; y++) years.add(String.valueOf(y));
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) months.add(String.valueOf(i));
        yearView = wheel("年", years, year - b.minYear);
        monthView = wheel("月", months, chosen.get(Calendar.MONTH));
        dayView = wheel("日", days, 0);
        fillDays(chosen.get(Calendar.DAY_OF_MONTH) - 1);
        LoopScrollListener refreshDays = new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                fillDays(dayView.getSelectedItem());
            }
        };
        yearView.setLoopListener(refreshDays);
        monthView.setLoopListener(refreshDays);
        LinearLayout wheels = new LinearLayout(context);
        LoopView[] order = b.showDayMonthYear ? new LoopView[]{dayView, monthView, yearView}
                : new LoopView[]{yearView, monthView, dayView};
        for (LoopView v : order) wheels.addView(v, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = b.minYear + yearView.getSelectedItem();
                int month = monthView.getSelectedItem() + 1;
                int day = dayView.getSelectedItem() + 1;
                if (b.listener != null) {
                    b.listener.onDatePickCompleted(y, month, day, String.format(Locale.US, "%04d-%02d-%02d", y, month, day));
                }
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showPopWin(Activity activity) {
        if (activity != null) showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** The day wheel holds the days of the chosen year and month. */
    private void fillDays(int day) {
        Calendar c = Calendar.getInstance();
        c.set(b.minYear + yearView.getSelectedItem(), monthView.getSelectedItem(), 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.clear();
        for (int i = 1; i <= max; i++) days.add(String.valueOf(i));
        dayView.setInitPosition(Math.min(day, max - 1));
        dayView.setDataList(days);
    }

    private LoopView wheel(String unit, List<String> data, int position) {
        LoopView view = new LoopView(b.context);
        view.setTextSize(b.viewTextSize * 0.6f);
        view.setmBehidText(unit);
        view.setCanLoop(false);
        view.setInitPosition(position);
        view.setDataList(data);
        return view;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(b.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(b.btnTextSize);
        int pad = (int) (12 * b.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
