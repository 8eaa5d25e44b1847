/*
 * Reads the distribution channel that the Walle library stored in the APK, returning "guan_wang"
 * when none is found.
 */
package android.trafmarket.renteren.com.projectlib.utils;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

public class WalleChannelUtils {
    public static String getChannel(Context mContext) {
        return WalleChannelReader.getChannel(mContext.getApplicationContext(), "guan_wang");
    }
}
