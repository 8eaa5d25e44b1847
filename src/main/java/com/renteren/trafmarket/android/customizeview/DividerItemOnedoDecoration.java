/*
 * Divider that reuses DividerItemDecorationBG's drawing with a 1dp strip in color_line instead of
 * the 10dp grey default.
 */
package com.renteren.trafmarket.android.customizeview;

import android.content.Context;

import com.renteren.trafmarket.android.R;

/**
 * RecyclerView divider: a 1dp line.
 */
public class DividerItemOnedoDecoration extends DividerItemDecorationBG {

    public DividerItemOnedoDecoration(Context context, int orientation) {
        super(context, orientation, 1, R.color.color_line);
    }
}
