/*
 * A horizontal LinearLayout that hides a strip mDistance pixels wide past its left edge using
 * negative left padding. It can move that negative padding to the right side to reveal the strip.
 * setLift switches at once, and setAnimationLift slides between the two states over 500 ms. At the
 * end of the slide it calls setLift, so both paths finish with the same padding.
 * isInterceptTouchEvent records which state was last requested.
 */
package com.renteren.trafmarket.android.customizeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.renteren.trafmarket.android.R;
import com.nineoldandroids.animation.ValueAnimator;

public class LeftSideLinearLayout extends LinearLayout {
    private boolean isInterceptTouchEvent;
    /**
     * Starts at 0, so if the attribute is absent nothing is hidden.
     */
    private int mDistance;
    private boolean paddingLift;

    public LeftSideLinearLayout(Context context) {
        this(context, null);
    }

    public LeftSideLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intiAttributes(context, attrs);
        initView();
    }

    private void intiAttributes(Context context, AttributeSet attrs) {
        // Index 0 of the LiftSide styleable is read as a plain integer, with the current mDistance
        // as the default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiftSide);
        mDistance = typedArray.getInteger(0, mDistance);
        typedArray.recycle();
        // The attribute value is treated as dp and replaced by its pixel value.
        mDistance = ScreenUtil.dip2px(context, mDistance);
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        // A left padding of -mDistance draws the first child mDistance pixels left of the view's
        // edge, hiding that strip.
        setPadding(-mDistance, 0, 0, 0);
        isInterceptTouchEvent = false;
    }

    public void setLift(boolean lift) {
        if (lift) {
            // Shifted state: left padding 0 shows the strip, and right padding -mDistance lets
            // content run past the right edge by the same amount.
            setPadding(0, 0, -mDistance, 0);
        } else {
            setPadding(-mDistance, 0, 0, 0);
        }
        isInterceptTouchEvent = lift;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setAnimationLift(final boolean isLift) {
        if (isLift) {
            // The left padding runs from -mDistance to 0.
            ValueAnimator animator = ValueAnimator.ofInt(-mDistance, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The right padding is -(mDistance + value), so both paddings always add up to
                    // -mDistance. With mDistance 80 and value -30, left is -30 and right is -50,
                    // keeping the content width constant.
                    setPadding((int) animation.getAnimatedValue(), 0, -(mDistance + ((int) animation.getAnimatedValue())), 0);
                    postInvalidate();
                    // ValueAnimator.ofInt finishes on its end value exactly, so the last frame
                    // hands over to setLift to fix the final padding and flag.
                    if ((int) animation.getAnimatedValue() == 0) {
                        setLift(isLift);
                    }
                }
            });
            animator.setDuration(500);
            animator.start();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(0, -mDistance);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setPadding((int) animation.getAnimatedValue(), 0, -(mDistance + ((int) animation.getAnimatedValue())), 0);
                    postInvalidate();
                    // The reverse slide ends at -mDistance, which is the state initView sets.
                    if (-mDistance == (int) animation.getAnimatedValue()) {
                        setLift(isLift);
                    }
                }
            });
            animator.setDuration(500);
            animator.start();
        }
        // Set when the animation starts, not when it ends, so the flag shows the target state
        // throughout the slide.
        isInterceptTouchEvent = isLift;
    }
}
