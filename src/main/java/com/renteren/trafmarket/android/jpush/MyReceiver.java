/*
 * Receives JPush broadcasts, logs each one with its extras, and turns only custom messages into a
 * notification it builds itself. onReceive picks a branch from the intent action. The
 * custom-message branch passes the bundle to processCustomMessage, which parses the message JSON
 * into a JpushBean, fills two RemoteViews layouts with its title and content, and attaches one
 * click PendingIntent to both. The built Notification, the larger view and the image URL then go
 * to setMessage, which posts it at once or after an AsyncTask has downloaded the image. Android O
 * and later use a Notification.Builder on channel "1"; older versions use
 * NotificationCompat.Builder with the same steps.
 */
package com.renteren.trafmarket.android.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.view.View;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.productdetails.ProductDetalisActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle is evaluated before the action is checked, so it runs for every
            // broadcast. It needs a non-null extras bundle, because it calls keySet on it.
            LogUtil.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // This is the only branch that shows anything to the user; the message text itself
                // is read again inside processCustomMessage.
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 用户点击打开了通知");

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra counts as disconnected, because of the false default.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Builds one "\nkey:K, value:V" line per bundle key and returns an empty string for an empty
     * bundle. The EXTRA entry is instead expanded into one line per key of its JSON object. For
     * example, EXTRA {"a":"1","b":"2"} gives "key:cn.jpush.android.EXTRA, value: [a - 1]" and "...
     * [b - 2]". JSON key order follows JSONObject's iteration.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                // These two keys hold an int and a boolean, so they are read with typed getters.
                // Bundle.getString returns null for a value that is not a String.
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA adds no line at all; it is only logged.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.i("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON adds nothing for that key, and the loop carries on with
                    // the remaining keys.
                    LogUtil.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Both version branches parse the message, fill the views, build the click intent and call
     * setMessage in the same order. They differ only in the builder type, the channel, and
     * FLAG_ACTIVITY_NEW_TASK on older versions. Malformed JSON makes Gson throw, and that
     * exception is caught, so no notification is posted. A null message makes fromJson return
     * null, and the first field read then throws into the same catch.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        LogUtil.e("EXTRA_MESSAGE :" + message);
        // view2 uses the compact notification_layout2. It always gets the texts and the click
        // intent, but it becomes the collapsed content only on devices whose manufacturer is
        // exactly "Xiaomi".
        RemoteViews view2 = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notification_layout2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel with id "1" is created again on every message. That id must match the
            // one passed to Notification.Builder below, or the notification has no channel.
            NotificationChannel mChannel = new NotificationChannel("1",
                    "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);

//设置指示灯颜色
            mChannel.setLightColor(Color.GREEN);

//设置是否在桌面icon右上角展示小红点
            mChannel.setShowBadge(true);

            mNotificationManager.createNotificationChannel(mChannel);

            Notification.Builder builder = new Notification.Builder(context, "1");
            RemoteViews view = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notification_layout);


            Gson gson = new Gson();
            try {

                JpushBean jpushBean = gson.fromJson(message, JpushBean.class);
                view.setTextViewText(R.id.push_title2,
                        jpushBean.title);
                view.setTextViewText(R.id.push_desc, jpushBean.content);
                view2.setTextViewText(R.id.push_title2,
                        jpushBean.title);
                view2.setTextViewText(R.id.push_desc, jpushBean.content);
                // AppHomeActivity is the default target. A non-empty click_url switches to
                // ProductDetalisActivity, passing the URL under key_1, a fixed product name under
                // key_2 and zeros under key_3 and key_4. key_5 and key_6 are added for either
                // target.
                Intent intent = new Intent(context, AppHomeActivity.class);
                if (!TextUtils.isEmpty(jpushBean.click_url)) {
                    intent = new Intent(context, ProductDetalisActivity.class);
                    intent.putExtra("key_2", "示例产品");
                    intent.putExtra("key_1", jpushBean.click_url);
                    intent.putExtra("key_3", 0);
                    intent.putExtra("key_4", 0);
                }
                intent.putExtra("key_5", 1);
                // key_6 is null when the push bundle carries no MSG_ID.
                intent.putExtra("key_6", bundle.getString("cn.jpush.android.MSG_ID"));

                // FLAG_ONE_SHOT means this PendingIntent can be sent only once. FLAG_UPDATE_CURRENT puts
                // this push's extras into a still-pending one, as the notification it belongs to is replaced.
                PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                // Both layouts share one PendingIntent, bound to the notification_background view,
                // so tapping anywhere on that view opens the chosen activity.
                view.setOnClickPendingIntent(R.id.notification_background, pIntent);
                view2.setOnClickPendingIntent(R.id.notification_background, pIntent);
                // The setDefaults(0) here has no lasting effect: setDefaults replaces the earlier
                // value, and DEFAULT_VIBRATE is set further down.
                builder.setSmallIcon(R.mipmap.ic_launcher).setDefaults(0)
                        .setAutoCancel(true).setCustomBigContentView(view);
                // Build.MANUFACTURER is compared case-sensitively, so only the exact strings
                // "Xiaomi" and "vivo" trigger these tweaks.
                if ("Xiaomi".equals(Build.MANUFACTURER)) {
                    builder.setCustomContentView(view2);
                }
                if ("vivo".equals(Build.MANUFACTURER)) {
                    // INVISIBLE hides ll_top_notification in the large view but keeps its space in
                    // the layout, unlike GONE.
                    view.setViewVisibility(R.id.ll_top_notification, View.INVISIBLE);
                }
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setAutoCancel(true);
                Notification notification = builder.build();
                // Only the large view goes to setMessage, so the downloaded image or the hidden
                // push_img applies to that view alone; view2 is left as filled above.
                setMessage(view, jpushBean.img_url, notification, mNotificationManager);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This is the pre-O branch, so the builder gets no channel id.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            RemoteViews view = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.notification_layout);


            Gson gson = new Gson();
            try {

                JpushBean jpushBean = gson.fromJson(message, JpushBean.class);
                view.setTextViewText(R.id.push_title2,
                        jpushBean.title);
                view.setTextViewText(R.id.push_desc, jpushBean.content);
                view2.setTextViewText(R.id.push_title2,
                        jpushBean.title);
                view2.setTextViewText(R.id.push_desc, jpushBean.content);
                Intent intent = new Intent(context, AppHomeActivity.class);
                if (!TextUtils.isEmpty(jpushBean.click_url)) {
                    intent = new Intent(context, ProductDetalisActivity.class);
                    intent.putExtra("key_2", "示例产品");
                    intent.putExtra("key_1", jpushBean.click_url);
                    intent.putExtra("key_3", 0);
                    intent.putExtra("key_4", 0);
                }
                intent.putExtra("key_5", 1);
                intent.putExtra("key_6", bundle.getString("cn.jpush.android.MSG_ID"));
                // NEW_TASK is added only in this branch; the O-and-later branch launches the
                // intent without it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The request code and flags are the same as in the O branch, so both branches
                // resolve to the same PendingIntent slot for a given target activity.
                PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                view.setOnClickPendingIntent(R.id.notification_background, pIntent);
                view2.setOnClickPendingIntent(R.id.notification_background, pIntent);
                builder.setSmallIcon(R.mipmap.ic_launcher).setDefaults(0)
                        .setAutoCancel(true).setCustomBigContentView(view);
                if ("Xiaomi".equals(Build.MANUFACTURER)) {
                    builder.setCustomContentView(view2);
                }
                if ("vivo".equals(Build.MANUFACTURER)) {
                    view.setViewVisibility(R.id.ll_top_notification, View.INVISIBLE);
                }
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setAutoCancel(true);
                Notification notification = builder.build();
                setMessage(view, jpushBean.img_url, notification, mNotificationManager);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every notification is posted under fixed id 0, so each new push replaces the previous one.
     * With no image URL, push_img is hidden and the notification is posted at once. Otherwise it
     * is posted after the image download, without the image (push_img hidden) if that failed.
     */
    public void setMessage(final RemoteViews view, String imgUrl, final Notification notification, final NotificationManager manager) {
        if (TextUtils.isEmpty(imgUrl)) {
            // A null or empty URL removes the image view from the layout entirely, with GONE,
            // before posting.
            view.setViewVisibility(R.id.push_img, View.GONE);
            manager.notify(0, notification);
        } else {
            // A failed or non-200 download leaves bitmap null, and onPostExecute then posts
            // the notification without the image.
            AsyncTask<String, Void, Bitmap> asyncTask = new AsyncTask<String, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(String... params) {
                    URL url = null;//这里记得参数是params[0]，而不是params
                    HttpURLConnection conn = null;
                    Bitmap bitmap = null;
                    try {
                        url = new URL(params[0]);
                        conn = (HttpURLConnection) url.openConnection();
                        // The 6-second limit covers only connecting; reading the image body is not
                        // bounded by this value.
                        conn.setConnectTimeout(6000);//设置超时时间为6秒
                        conn.setDoInput(true);
                        conn.setUseCaches(false);//不缓存
                        conn.connect();
                        int responeCode = conn.getResponseCode();
                        if (responeCode == HttpURLConnection.HTTP_OK) {
                            //得到输入流
                            InputStream is = conn.getInputStream();
                            //获取资源图片
                            if (is != null) {
                                // BitmapFactory.decodeStream returns null for data it cannot
                                // decode, which also leads to the hidden-image path in
                                // onPostExecute.
                                bitmap = BitmapFactory.decodeStream(is);
                                is.close();
                            }
                        }
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // The connection is released whether the download succeeded, got a non-200
                        // code or threw.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // Runs on the main thread after the download and posts the notification with
                    // the image set, or with push_img hidden when there is none.
                    super.onPostExecute(bitmap);
                    if (bitmap != null) {
                        view.setImageViewBitmap(R.id.push_img, bitmap);
                    } else {
                        view.setViewVisibility(R.id.push_img, View.GONE);
                    }
                    manager.notify(0, notification);
                }
            };
            // onReceive returns before the download finishes. execute queues the task on
            // AsyncTask's default serial executor, so image downloads for several pushes run one
            // after another.
            asyncTask.execute(imgUrl);


        }
    }
}
