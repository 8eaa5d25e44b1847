/*
 * Shows a bottom popup holding one LoopView wheel over the given string list, with the string
 * passed to the constructor preselected. choseStr holds the current choice: it starts as that
 * string, and each scroll callback replaces it with the item at the new index. The confirm button
 * hands choseStr to the listener before closing. The popup dims the host window while open, and
 * cancel, outside taps and confirm all close it.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.renteren.trafmarket.android.R;

import java.util.ArrayList;

public class BottomPopupWheelView {
    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * These settings are read in addView, so set them before showPopupWindow.
     */
    private String mStr = "";
    private String mStrBefor = "";
    private boolean mCanLooper;
    /**
     * The current choice. It keeps the constructor value until the wheel reports a selection, so
     * confirming without scrolling returns that value even when it is not in mData.
     */
    private String choseStr = "";
    private BottomPopupWheelView.OnChoseClickListenter mListenter;
    private final ArrayList<String> mData;

    private LoopView wheelView;

    private String mTitle ;

    public BottomPopupWheelView(Context context, ArrayList<String> data, String newStr) {
        this.choseStr = newStr;
        this.mContext = context;
        this.mData = data;
    }

    public void setOnchoseClickListenter(BottomPopupWheelView.OnChoseClickListenter listenr) {
        this.mListenter = listenr;
    }

    public void setBandText(String str) {
        this.mStr = str;
    }

    public void setBandBeforText(String str) {
        this.mStrBefor = str;
    }

    public void setCanLooper(boolean canLooper) {
        mCanLooper = canLooper;
    }

    private void addView(View view) {
        TextView tvCannle = (TextView) view.findViewById(R.id.tv_cannel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        wheelView = (LoopView) view.findViewById(R.id.wheel_view);

        wheelView.setmBehidText(mStr);
        wheelView.setmBehidTextBefor(mStrBefor);

        // 默认选中传入的值
        int indexOf = mData.indexOf(choseStr);
        // The position is found with equals, so if mData holds duplicates the first matching entry
        // is selected.
        wheelView.setInitPosition(indexOf);

        wheelView.setCanLoop(mCanLooper);
        wheelView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelect(int item) {
                // item indexes mData directly; item 3, for example, picks the fourth string.
                choseStr = mData.get(item);
            }
        });
        // The list is handed over only after the initial position and the listener are configured.
        wheelView.setDataList(mData);

        tvCannle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes after confirming even when no listener is set.
                if (mListenter != null) {
                    mListenter.onChoseCilckLister(choseStr);
                }
                dismiss();
            }
        });
    }


    public void showPopupWindow() {

        // Each call inflates a fresh view and builds a new PopupWindow, so the wheel starts again
        // from choseStr.
        View popupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.basetools_popup_wheel_bottom, null);

        addView(popupWindow_view);

        mPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // The background drawable, together with the focusable and outside-touchable settings,
        // lets taps outside close the popup. The dismiss listener then restores the window alpha.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });

        this.show(popupWindow_view);
    }

    private void show(View v) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
        // The dimming runs even if the popup was already showing.
        setWindowAlpa(true);
    }


    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Fades the host window's alpha over 400 ms, from 1.0 to 0.5 on open and back to 1.0 on close.
     * mContext must be an Activity for the cast to its window to work.
     */
    public void setWindowAlpa(boolean isopen) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            final Window window = ((Activity) mContext).getWindow();
            final WindowManager.LayoutParams lp = window.getAttributes();
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ValueAnimator animator;
            if (isopen) {
                animator = ValueAnimator.ofFloat(1.0f, 0.5f);
            } else {
                animator = ValueAnimator.ofFloat(0.5f, 1.0f);
            }

            animator.setDuration(400);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = Float.parseFloat(animation.getAnimatedValue().toString());
                    lp.alpha = value;
                    window.setAttributes(lp);
                }
            });
            animator.start();
        }
    }


    public interface OnChoseClickListenter {
        void onChoseCilckLister(String str);
    }

}
