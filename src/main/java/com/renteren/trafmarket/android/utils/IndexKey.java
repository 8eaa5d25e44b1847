/*
 * Holds one shared string key constant, NOTIFICATION_ENABLED, for use elsewhere.
 */
package com.renteren.trafmarket.android.utils;

public class IndexKey {

    public final static String NOTIFICATION_ENABLED = "notification_enabled";
}
