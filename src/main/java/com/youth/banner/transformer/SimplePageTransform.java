/*
 * Rotates ViewPager pages about the Y axis by an angle based on their offset from the current
 * page, peaking at 30 degrees one page away and returning to zero two pages away. Pages left of
 * center pivot on their right edge, and pages right of center pivot on their left edge. Scale is
 * always reset to 1, and pages more than two positions away are left untouched.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 垂直翻转 效果
 *
*/

public class SimplePageTransform implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;
    /**
     * Static mutable fields shared by every instance; rotationNum is the peak angle in degrees.
     */
    private static float  defaultScale = 1;
    private static float  rotationNum = 30;

    //position表示ViewPager中Item相对于初始显示的Item距离差
    //left:-2
    //left:-1
    //center: 0
    //right: 1
    //right: 2
    @Override
    public void transformPage(View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();

        float scaleFactor;
        float heightMargin, widthMargin;
        float rotationY;
        // In [-2,-1] the angle goes from 0 at -2 to -30 at -1; for example, -1.5 gives 30 * (-0.5)
        // = -15, which meets the next branch's value at -1.
        if (position >= -2 && position <= -1) {
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
            view.setPivotX(width);
            rotationY = rotationNum * (-2 - position);
            view.setRotationY(rotationY);

        } else if (position <= 0) { //[-1,0]
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
            view.setPivotX(width);
            rotationY = rotationNum * (position);
            view.setRotationY(rotationY);
        } else if(position <= 1) { //(0,1]
            // Scale factor between MIN_SCALE and 1
            scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Margins used for the horizontal offset
            heightMargin = height * (1 - scaleFactor) / 2;
            widthMargin  = width  * (1 - scaleFactor) / 2;
            if(position < 0) {
                view.setTranslationX(widthMargin  - heightMargin / 2);
            } else{
                view.setTranslationX(-widthMargin + heightMargin / 2);
            }

            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
            view.setPivotX(0);
            rotationY = rotationNum * (position);
            view.setRotationY(rotationY);

        } else if(position <= 2 && position >= 1) { //(1,2]
            view.setScaleX(defaultScale);
            view.setScaleY(defaultScale);
            view.setPivotX(0);
            // Mirrors the left side, going from 30 at position 1 down to 0 at position 2; for
            // example, 1.5 gives 15.
            rotationY = rotationNum * (2 - position);
            view.setRotationY(rotationY);
        }
    }
}
