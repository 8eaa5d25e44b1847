/*
 * Gives every grid item the same inset on all four sides.
 */
package com.renteren.trafmarket.android.pager.hyauctionfour;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格每一项四周留出space像素的间隔
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public MarginDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Insets add up between neighbours, so with space 8 two items sit 16 pixels apart.
        outRect.set(space, space, space, space);
    }
}
