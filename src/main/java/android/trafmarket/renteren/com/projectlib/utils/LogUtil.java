/*
 * Thin wrappers over android.util.Log. The overloads without a tag log under the fixed tag
 * "renteren".
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "renteren";

    public static void v(String msg, Object... args) {
        // With no args the message is logged as it is, so a bare '%' in it cannot make
        // String.format throw.
        Log.v(TAG, args.length == 0 ? msg : String.format(msg, args));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
