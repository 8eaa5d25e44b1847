/*
 * Robolectric tests that start the app and drive its background paths against TestServer. Push
 * broadcasts become custom notifications whose tap opens home or a product page. Crashes on any
 * thread are reported and BlockCanary is installed. Leaving login sends an event. The update
 * dialog downloads an APK, or refuses to close when forced. The share dialog draws a readable QR
 * code, and the demo button logs the time left. idleUntil is the shared pump: it runs queued
 * services by hand and idles the main looper, which Robolectric does not do on its own. The
 * stubserver.newer property is cleared after each test.
 */
package com.renteren.trafmarket.android;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.moduth.blockcanary.BlockCanaryContext;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renteren.trafmarket.android.checkversion.CustomVersionDialogActivity;
import com.renteren.trafmarket.android.customizeview.MyEditText;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.demo.DemoActivity;
import com.renteren.trafmarket.android.pager.guide.GuidePagesActivity;
import com.renteren.trafmarket.android.pager.login.LoginActivity;
import com.renteren.trafmarket.android.pager.productdetails.ProductDetalisActivity;
import com.renteren.trafmarket.android.pager.sharePage.ShareDialog;
import com.renteren.trafmarket.android.utils.AppBlockCanaryContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ConfigApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications, crash reports, events, update download, share dialog, BlockCanary and the demo screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Cleared so that the newer version set by updateOffer does not reach later tests.
        System.clearProperty("stubserver.newer");
    }

    /** Runs what the app started (services) and its main looper until done. */
    private void idleUntil(String what, BooleanSupplier done) throws Exception {
        // At most 100 rounds about 50 ms apart, roughly 5 s, before failing with the given name.
        for (int i = 0; i < 100; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Intent service;
            // Robolectric only records startService calls; each recorded intent is built by class
            // name and run here with start id 1.
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
                        .create().startCommand(0, 1);
            }
            Thread.sleep(50);
            // Idling after the sleep lets callbacks posted from worker threads during it run on
            // the main thread.
            shadowOf(getMainLooper()).idle();
        }
        throw new AssertionError(what);
    }

    /** The push service's broadcast of a custom message; the notification's big view as the status bar shows it. */
    private View push(String json) throws Exception {
        TestServer.start();
        // Sent as the push SDK's custom-message broadcast so the app's receiver handles it as a
        // real push.
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        message.putExtra("cn.jpush.android.MESSAGE", json);
        message.putExtra("cn.jpush.android.MSG_ID", "20181");
        app.sendBroadcast(message);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification may appear only after services and looper tasks have run, hence the
        // wait for id 0.
        idleUntil("notification", () -> notifications.getNotification(0) != null);
        Notification notification = notifications.getNotification(0);
        // The big view is inflated into a throwaway parent so its texts and images can be checked
        // like an ordinary view.
        return notification.bigContentView.apply(app, new FrameLayout(app));
    }

    /** A tap on the notification: the screen it opens. */
    private Intent tap(View shown) {
        shown.findViewById(R.id.notification_background).performClick();
        shadowOf(getMainLooper()).idle();
        // The next activity the tap started, or null if none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushMessageBecomesNotificationThatOpensHome() throws Exception {
        View shown = push("{\"title\":\"账单提醒\",\"content\":\"您有一笔账单明天到期\"}");
        assertEquals("账单提醒", ((TextView) shown.findViewById(R.id.push_title2)).getText().toString());
        assertEquals("您有一笔账单明天到期", ((TextView) shown.findViewById(R.id.push_desc)).getText().toString());
        // With no img_url the image view stays hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.push_img).getVisibility());
        Intent open = tap(shown);
        assertEquals(AppHomeActivity.class.getName(), open.getComponent().getClassName());
        // The push message id reaches the opened screen as key_6.
        assertEquals("20181", open.getStringExtra("key_6"));
    }

    @Test
    public void pushWithClickUrlShowsItsImageAndOpensProductPage() throws Exception {
        String base = app.getString(R.string.server_url);
        // Both the image and the click url point at the test server, so the image really loads.
        View shown = push("{\"title\":\"新品上线\",\"content\":\"点击查看\",\"img_url\":\"" + base + "files/guide/0.png\",\"click_url\":\"" + base + "page/today_pass\"}");
        assertTrue(((ImageView) shown.findViewById(R.id.push_img)).getDrawable() != null);
        Intent open = tap(shown);
        assertEquals(ProductDetalisActivity.class.getName(), open.getComponent().getClassName());
        // click_url reaches the product page as key_1, the extra ProductDetalisActivity reads as
        // its url.
        assertEquals(base + "page/today_pass", open.getStringExtra("key_1"));
    }

    /** Two pushes before a tap: the one notification opens the latest push; an image that cannot load still leaves it shown. */
    @Test
    public void latestPushOpensAndUnloadableImageStillNotifies() throws Exception {
        String base = app.getString(R.string.server_url);
        // The first push goes through push() and its wait. The second is only broadcast and idled,
        // then notification 0 is read again, so it must have been replaced rather than added.
        push("{\"title\":\"一\",\"content\":\"一\",\"click_url\":\"" + base + "page/share\"}");
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        message.putExtra("cn.jpush.android.MESSAGE", "{\"title\":\"二\",\"content\":\"二\",\"click_url\":\"" + base + "page/today_pass\"}");
        message.putExtra("cn.jpush.android.MSG_ID", "20182");
        app.sendBroadcast(message);
        shadowOf(getMainLooper()).idle();
        Notification latest = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        Intent open = tap(latest.bigContentView.apply(app, new FrameLayout(app)));
        assertEquals(base + "page/today_pass", open.getStringExtra("key_1"));
        assertEquals("20182", open.getStringExtra("key_6"));

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Nothing listens on port 1 of localhost, so the image load fails. cancelAll just before
        // makes push() wait for this new notification rather than the old one.
        View shown = push("{\"title\":\"图片\",\"content\":\"图片打不开\",\"img_url\":\"http://127.0.0.1:1/none.png\"}");
        assertEquals("图片打不开", ((TextView) shown.findViewById(R.id.push_desc)).getText().toString());
        // A failed image leaves the notification shown, with its image view hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.push_img).getVisibility());
    }

    @Test
    public void crashOnAnyThreadReachesServerAndStartInstallsBlockCanary() throws Exception {
        TestServer.start();
        // Thrown on a plain worker thread rather than the main one, so the report path must cover
        // other threads too.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("后台线程崩溃");
        });
        worker.start();
        worker.join();
        // The report must contain both the exception class and its message.
        idleUntil("crash report", () -> ConfigApi.crashReports.stream().anyMatch(r -> r.contains("IllegalStateException: 后台线程崩溃")));
        // Starting the app is expected to install the app's own BlockCanary context.
        assertTrue(BlockCanaryContext.get() instanceof AppBlockCanaryContext);
    }

    @Test
    public void leavingLoginSendsEventWithTypedPhone() throws Exception {
        TestServer.start();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((MyEditText) login.get().findViewById(R.id.et_login_phone)).getEditText().setText("13911112222");
        // Pausing and stopping the login screen is what sends the event, and it must carry the
        // typed phone.
        login.pause().stop();
        idleUntil("login event", () -> ConfigApi.events.stream().anyMatch(e ->
                e.get("event").getAsString().equals("RenteRen_Login_Or_Register") && e.get("phone").getAsString().equals("13911112222")));
    }

    /** Start with a newer version on the stand-in ("true": one step newer): the update dialog it opens, the dialog's view. */
    private CustomVersionDialogActivity updateOffer(String newer) throws Exception {
        TestServer.start();
        System.setProperty("stubserver.newer", newer);
        // The guide screen runs the version check when it starts; the first activity it starts
        // must be the update dialog.
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        Intent[] next = new Intent[1];
        idleUntil("update dialog", () -> (next[0] = shadowOf(guide).getNextStartedActivity()) != null);
        assertEquals(CustomVersionDialogActivity.class.getName(), next[0].getComponent().getClassName());
        // Built from the very intent the check produced, so it receives the same extras.
        CustomVersionDialogActivity offer = Robolectric.buildActivity(CustomVersionDialogActivity.class, next[0]).setup().get();
        shadowOf(getMainLooper()).idle();
        return offer;
    }

    @Test
    public void optionalUpdateDownloadsApkFromServer() throws Exception {
        com.renteren.trafmarket.android.pager.AccountSteps.forgetFileProviderRoots();
        CustomVersionDialogActivity offer = updateOffer("true");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An optional update shows the close icon.
        assertTrue(dialog.findViewById(R.id.iv_close).isShown());
        // exit_sure carries the update-now listener, which starts the download. The test then
        // waits for an install intent with the APK mime type.
        dialog.findViewById(R.id.exit_sure).performClick();
        Intent[] install = new Intent[1];
        idleUntil("installer", () -> (install[0] = shadowOf(offer).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = offer.getApkFile();
        // The downloaded file must be non-empty and come from the wap/down_apk url.
        assertTrue(apk.length() > 0);
        assertTrue(offer.getDownloadUrl().contains("wap/down_apk"));
    }

    /** An online version with fewer parts (2.0 against the app's 1.0.0) is still newer. */
    @Test
    public void newerVersionOfOtherLengthIsOffered() throws Exception {
        // updateOffer itself asserts that the dialog activity starts, so this test needs no
        // further check.
        updateOffer("2.0");
    }

    @Test
    public void forcedUpdateCannotBeClosed() throws Exception {
        // forced_update "1" makes the config demand the update; it is reset in finally because
        // ConfigApi.config is shared across tests.
        ConfigApi.config.addProperty("forced_update", "1");
        try {
            updateOffer("true");
        } finally {
            ConfigApi.config.addProperty("forced_update", "0");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.iv_close).isShown());
        // Back must not close it, because the forced flag made the dialog non-cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    /** Drawn for real (native graphics, a sandbox of its own: no stand-in here, whose state would stay in this sandbox). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareDialogShowsQrCodeOfUrlAndHandsMergedImageToTarget() throws Exception {
        // Gives the share dialog a host activity with a window.
        Activity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        String url = app.getString(R.string.server_url) + "page/share";
        ShareDialog share = new ShareDialog(activity);
        // One-element arrays let the listener lambda record the chosen target and image.
        int[] target = {-1};
        Bitmap[] image = new Bitmap[1];
        share.setOnShareListener((i, bitmap) -> {
            target[0] = i;
            image[0] = bitmap;
        });
        share.setQRCode(url);
        share.show();
        ImageView code = share.findViewById(R.id.share_code_view);
        // The QR bitmap shown in the dialog must decode back to exactly the url.
        assertEquals(url, qrText(((BitmapDrawable) code.getDrawable()).getBitmap()));

        share.findViewById(R.id.circle_view).performClick();
        // circle_view reports target 1.
        assertEquals(1, target[0]);
        Bitmap background = BitmapFactory.decodeResource(app.getResources(), R.mipmap.share_out_bg);
        assertEquals(background.getWidth(), image[0].getWidth());
        // The code is expected at 24% of the background's width and 46% of its height, 480 px
        // square. For a 1000 × 2000 background that crop starts at (240, 920).
        assertEquals(url, qrText(Bitmap.createBitmap(image[0], (int) (background.getWidth() * 0.24), (int) (background.getHeight() * 0.46), 480, 480)));
        // Picking a target also closes the dialog.
        assertFalse(share.isShowing());
    }

    private static String qrText(Bitmap bitmap) throws Exception {
        // Reads all pixels as ARGB ints for RGBLuminanceSource. HybridBinarizer thresholds them,
        // and decode throws when no code is found, which fails the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void demoButtonLogsTimeLeftToItsDate() throws Exception {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.findViewById(R.id.btn).performClick();
        // Time left in ms is cut to whole hours toward zero: 5,400,000 ms gives 1, and a target
        // already past gives a negative count.
        long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2018-03-12 19:33:25").getTime() - System.currentTimeMillis();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("renteren");
        // Only the latest log under the tag renteren is checked, and only its hours part.
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("小时： " + (int) (left / 3600000.0) + "分钟："));
    }
}
