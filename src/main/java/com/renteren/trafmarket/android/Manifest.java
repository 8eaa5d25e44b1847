/*
 * Holds the app's custom JPUSH_MESSAGE permission name as a string constant for lookup.
 */
package com.renteren.trafmarket.android;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.renteren.trafmarket.android.tubeyouspend.permission.JPUSH_MESSAGE";

        public permission() {
        }
    }


}
