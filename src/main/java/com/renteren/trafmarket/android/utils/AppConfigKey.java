/*
 * Holds one shared string key constant, INDEX_IS_READ_CAHE, for use elsewhere.
 */
package com.renteren.trafmarket.android.utils;

public class AppConfigKey {
    public final static String INDEX_IS_READ_CAHE = "index_is_read_cahe";
}
