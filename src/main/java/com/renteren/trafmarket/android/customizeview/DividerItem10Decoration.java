package com.renteren.trafmarket.android.customizeview;

import android.content.Context;

import com.renteren.trafmarket.android.R;

/**
 * RecyclerView divider of 10dp in the page's grey background colour.
 */
public class DividerItem10Decoration extends DividerItemDecorationBG {

    public DividerItem10Decoration(Context context, int orientation) {
        super(context, orientation, 10, R.color.color_bg_gray);
    }
}
