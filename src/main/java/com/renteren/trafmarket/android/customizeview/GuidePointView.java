/*
 * Draws a row of mPointNumber grey dots centred in the view, then one main-colour dot on top.
 * setProgress moves that dot to position plus offset, so it slides between dots while the pages
 * scroll.
 */
package com.renteren.trafmarket.android.customizeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.renteren.trafmarket.android.R;

/**
 * 引导页的页码点：灰点表示每一页，主色点随滑动从一页移到下一页
 */
public class GuidePointView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPointNumber;
    private float mProgress;

    public GuidePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPointNumber(int pointNumber) {
        mPointNumber = pointNumber;
        invalidate();
    }

    /**
     * @param position 当前页
     * @param offset   滑向下一页的比例 0..1
     */
    public void setProgress(int position, float offset) {
        // Offset 0.5 on page 1 gives 1.5, placing the highlight halfway between the second and
        // third dots.
        mProgress = position + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        // With height 20 and width 200, three dots get radius 5, gap 20 and start 80, so their
        // centres sit at 80, 100 and 120.
        float start = (getWidth() - gap * (mPointNumber - 1)) / 2f;
        float cy = getHeight() / 2f;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_01_gray));
        for (int i = 0; i < mPointNumber; i++) {
            canvas.drawCircle(start + gap * i, cy, radius, mPaint);
        }
        // With no dots, no highlight is drawn.
        if (mPointNumber > 0) {
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.app_main_color));
            // Drawn after the grey dots so that it covers them.
            canvas.drawCircle(start + gap * mProgress, cy, radius, mPaint);
        }
    }
}
