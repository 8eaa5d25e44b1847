// Stand-in for com.meituan.android.walle.WalleChannelReader (Walle, not served by any registry): the
// channel the app was packaged with. Here a package carries it as the <application> meta-data "channel".
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class WalleChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("channel");
            if (channel != null && !TextUtils.isEmpty(channel.toString())) return channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // no package info: fall back to the default
        }
        return defaultChannel;
    }
}
