/*
 * Shows a bottom popup with two looping wheels for choosing a year and a month. The constructor
 * takes both lists and the preselected values. showPopupWindow inflates the layout, wires the
 * wheels and buttons through addView, shows the popup at the bottom and dims the host window.
 * Scrolling a wheel updates mChoseYear or mChoseMonth. Confirm passes these to the listener, and
 * any dismissal undims the window through the dismiss listener. mContext must be an Activity,
 * because setWindowAlpa casts it to one to reach its window.
 */
package com.renteren.trafmarket.android.customizeview;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.renteren.trafmarket.android.R;

import java.util.ArrayList;

public class BottomPopupChoseYearAndMonthView {
    private String mTitle;
    private PopupWindow mPopupWindow;
    private OnChoseClickListenter mListenter;
    private Context mContext;
    private ArrayList<String> mYearData;
    private ArrayList<String> mMonthData;

    /**
     * These hold the current selection, start at the constructor's values and are overwritten as
     * the wheels scroll.
     */
    private String mChoseMonth = "";
    private String mChoseYear = "";

    public BottomPopupChoseYearAndMonthView(Context context, ArrayList<String> yearData, ArrayList<String> monthData, String choseYear, String choseMonth) {
        this.mChoseYear = choseYear;
        this.mContext = context;
        this.mYearData = yearData;
        this.mMonthData = monthData;
        this.mChoseMonth = choseMonth;

    }

    public void setOnchoseClickListenter(OnChoseClickListenter listenr) {
        this.mListenter = listenr;
    }

    private void addView(View view) {
        TextView tv_cannle = (TextView) view.findViewById(R.id.tv_cannel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        LoopView wheel_month = (LoopView) view.findViewById(R.id.wheel_month);

        // The wheel starts at the preselected month's index, e.g. with "01".."12" and "03"
        // preselected the index is 2.
        final int i = mMonthData.indexOf(mChoseMonth);
        wheel_month.setInitPosition(i);
        wheel_month.setCanLoop(true);
        wheel_month.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {

                // item indexes into mMonthData, so this list must be the one given to setDataList
                // below.
                mChoseMonth = mMonthData.get(item);//月
            }
        });
        wheel_month.setDataList(mMonthData);


        LoopView wheel_year = (LoopView) view.findViewById(R.id.wheel_year);
        final int index = mYearData.indexOf(mChoseYear);
        wheel_year.setInitPosition(index);
        wheel_year.setCanLoop(true);
        wheel_year.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // As with the month wheel, the index resolves against mYearData.
                mChoseYear = mYearData.get(item);//年
            }
        });
        wheel_year.setDataList(mYearData);

        tv_cannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback passes the month first, then the year. If neither wheel moved, the
                // constructor's preselected values are returned.
                if (mListenter != null) {
                    mListenter.onChoseCilckLister(mChoseMonth, mChoseYear);

                }
                dismiss();
            }
        });

    }

    /**
     * 显示控件
     */

    public void showPopupWindow() {
        View popupWindow_view = LayoutInflater.from(mContext).inflate(
                R.layout.basetools_popup_year_and_month_bottom, null);
        // The views are wired before the PopupWindow is created, so the listeners are in place
        // when it first appears.
        addView(popupWindow_view);
        this.mPopupWindow = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // A background drawable is what lets the popup close on an outside touch or the back key,
        // together with the focusable and outside-touchable settings.
        this.mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.mPopupWindow.setFocusable(true);
        this.mPopupWindow.setOutsideTouchable(true);
        this.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // The window is undimmed on every dismissal path: cancel, confirm and outside
                // touch.
                setWindowAlpa(false);

            }
        });
        show(popupWindow_view);
    }

    private void show(View v) {
        // The isShowing check stops a second showAtLocation call on a popup that is already
        // visible.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            this.mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
        setWindowAlpa(true);

    }

    public void dismiss() {
        if (this.mPopupWindow != null && this.mPopupWindow.isShowing()) {
            this.mPopupWindow.dismiss();
        }


    }


    /**
     * Fades the host window's alpha over 400 ms, from 1 to 0.5 when opening and from 0.5 back to 1
     * when closing. Each animation frame writes the new value into the window's layout params.
     */
    public void setWindowAlpa(boolean isopen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final Window window = ((Activity) mContext).getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();

            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ValueAnimator valueAnimator;
            if (isopen) {
                valueAnimator = ValueAnimator.ofFloat(1f, 0.5f);
            } else {
                valueAnimator = ValueAnimator.ofFloat(0.5f, 1f);
            }

            valueAnimator.setDuration(400);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {// 动态添加的监听
                // 实现这个方法，来每一个动画值回调
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 获得每次回调的动画因子
                    float value = Float.parseFloat(animation.getAnimatedValue().toString());
                    // The same LayoutParams object is changed and reapplied each frame, so the
                    // window picks up each new alpha.
                    lp.alpha = value;
                    window.setAttributes(lp);
                }

            });
            valueAnimator.start();
        }

    }


    public interface OnChoseClickListenter {
        /**
         * Called when the user confirms, with the selected month and then the year.
         */
        void onChoseCilckLister(String month, String year);
    }
}
