/*
 * Checks whether the user allows this app's notifications and, if not, opens the app's system
 * settings page so they can turn them on.
 */
package com.renteren.trafmarket.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 系统通知开关
 */
public class NotificationsUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的系统设置页，让用户打开通知
     */
    public static void requestPermission(Context context, int requestCode) {
        // A package: URI with this app's name opens this app's details page rather than the list
        // of apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // From an Activity the result comes back to its onActivityResult under requestCode, where
        // isNotificationEnabled can be checked again; any other context needs
        // FLAG_ACTIVITY_NEW_TASK, gets no result, and requestCode goes unused.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
