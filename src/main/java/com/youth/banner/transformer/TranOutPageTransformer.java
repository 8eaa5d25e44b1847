/*
 * Resets horizontal translation to zero for pages more than one position from the current page,
 * and leaves pages within one position wherever ViewPager placed them.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 平移
 */
public class TranOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.91f;

    @Override

    public void transformPage(View view, float position) {

        if (position < -1) { // [-Infinity,-1)

            view.setTranslationX(0);

        } else if (position <= 1) { // [-1,1]
            // 可见范围内的Page不做处理
        } else {
            view.setTranslationX(0);
        }


    }




}


//itemA--itemB，A的position是-1~0，B的position为0~1
