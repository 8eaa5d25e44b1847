// Stand-in for com.youth.banner.BannerConfig (youth banner library, not served by any registry).
package com.youth.banner;

public class BannerConfig {
    /** Indicator styles. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravities. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
