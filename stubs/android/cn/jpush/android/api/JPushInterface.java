// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served by any registry). The push
// service is not rebuilt: init registers the device once with an id made here and kept in
// SharedPreferences, and announces it with the SDK's REGISTRATION broadcast to the app's receiver.
// Push messages reach the app's receiver as cn.jpush.android.intent.* broadcasts sent by whoever plays
// the push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";
    private static final String KEY_ID = "registration_id";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_ID, null) != null) return;
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        prefs.edit().putString(KEY_ID, id).apply();
        Intent registered = new Intent("cn.jpush.android.intent.REGISTRATION");
        registered.setPackage(context.getPackageName());
        registered.putExtra("cn.jpush.android.REGISTRATION_ID", id);
        context.sendBroadcast(registered);
        if (debugMode) android.util.Log.d("JPushInterface", "registered " + id);
    }

    /** The device's registration id; "" until init has registered it. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }
}
