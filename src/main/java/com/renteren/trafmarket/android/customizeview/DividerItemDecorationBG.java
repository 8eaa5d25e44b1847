/*
 * Draws a solid strip after each visible RecyclerView child. getItemOffsets reserves mSize pixels
 * below each item for VERTICAL, or to its right otherwise, and onDraw paints that reserved strip
 * in mPaint's colour. Size and colour are fixed at construction. The public constructor uses 10dp
 * of color_bg_gray, and subclasses pick their own values through the protected one.
 */
package com.renteren.trafmarket.android.customizeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.trafmarket.renteren.com.projectlib.utils.ScreenUtil;
import android.view.View;

import com.renteren.trafmarket.android.R;

/**
 * RecyclerView divider: a 10dp band of the page's grey background after each row (orientation
 * VERTICAL) or column (HORIZONTAL).
 */
public class DividerItemDecorationBG extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mOrientation;

    public DividerItemDecorationBG(Context context, int orientation) {
        this(context, orientation, 10, R.color.color_bg_gray);
    }

    protected DividerItemDecorationBG(Context context, int orientation, int dp, int colorId) {
        mOrientation = orientation;
        // dp is converted to pixels once, here, and reused for both the offsets and the drawing.
        mSize = ScreenUtil.dip2px(context, dp);
        mPaint.setColor(context.getResources().getColor(colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every orientation value other than VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, and each one gets a strip, including the last item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // A child whose bottom is 300, with mSize 30, gets a fill from y 300 to 330 across
                // the child's own width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
