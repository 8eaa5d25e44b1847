// Stand-in for com.youth.banner.Transformer (youth banner library, not served by any registry):
// the page animations the project passes to Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** The plain slide of ViewPager. */
    public static final Class<? extends ViewPager.PageTransformer> Default = Slide.class;
    public static final Class<? extends ViewPager.PageTransformer> TranOutPageTransformer =
            com.youth.banner.transformer.TranOutPageTransformer.class;

    public static class Slide implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
