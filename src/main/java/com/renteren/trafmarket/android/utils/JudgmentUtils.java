/*
 * Tests whether a status string is exactly "0" or "1"; null gives false.
 */
package com.renteren.trafmarket.android.utils;

public class JudgmentUtils {
    public static boolean is0(String status){
        return "0".equals(status);
    }
    public static boolean is1(String status){
        return "1".equals(status);
    }
}
