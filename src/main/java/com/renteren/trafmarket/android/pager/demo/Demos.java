/*
 * Declares a demo method that takes a Context and does nothing, plus an ImageView field.
 */
package com.renteren.trafmarket.android.pager.demo;

import android.content.Context;
import android.widget.ImageView;

public class Demos {
    public void demo(final Context context) {
    }

    ImageView imageView;

}
