/*
 * Robolectric tests for the settings screen and the screens and service it leads to. They cover
 * cache size and clearing, version and phone display, the push switch, the market rating link,
 * logout, the version check service, the config-driven web pages and the customer-service dial.
 * Views are driven through the AccountSteps helpers. Results are read from Robolectric shadows:
 * started activities and services, dialogs, the WebView's last loaded URL, and the stub server's
 * Store.
 */
package com.renteren.trafmarket.android.pager;

import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.checkversion.CustomVersionDialogActivity;
import com.renteren.trafmarket.android.checkversion.DemoService;
import com.renteren.trafmarket.android.pager.customerservice.CustomerServiceActivity;
import com.renteren.trafmarket.android.pager.login.LoginActivity;
import com.renteren.trafmarket.android.pager.setting.SettingActivity;
import com.renteren.trafmarket.android.pager.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Reads a TextView's text as a String. An id whose view is not a TextView makes the cast
     * throw.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the exit_sure button of the latest dialog and then idles, so what the confirmation
     * starts has run before the test checks results.
     */
    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_sure).performClick();
        idle();
    }

    /** Job 7: cache shown and cleared, version and phone shown, push switch sent, rating, forced logout to the login screen. */
    @Test
    public void settings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 300 KB file (300 * 1024 = 307200 bytes) in the cache dir makes the shown cache size
        // non-zero before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.tmp"))) {
            out.write(new byte[300 * 1024]);
        }
        // forced_login is set to "1" in the config before logging in; the logout at the end of
        // this test runs under that setting.
        config("forced_login", "1");
        Store.User user = loggedIn("13933330001", "pw1234");
        SettingActivity set = open(SettingActivity.class);
        assertEquals("1.0.0", text(set, R.id.tv_rl_verrsion_number));
        assertEquals("13933330001", text(set, R.id.tv_phone));
        // The size label must not read "0.0B" at first and must change after clearing, and the
        // file itself must be gone.
        assertNotEquals("0.0B", text(set, R.id.tv_cache));
        String before = text(set, R.id.tv_cache);
        tap(set, R.id.rl_clear_cache);
        confirmDialog();
        assertNotEquals(before, text(set, R.id.tv_cache));
        assertFalse(new File(app.getCacheDir(), "img.tmp").exists());

        user.allow_push = ""; // on, then off; each request lands before the next tap
        tap(set, R.id.switch_view);
        waitFor(() -> "1".equals(user.allow_push));
        tap(set, R.id.switch_view);
        waitFor(() -> "0".equals(user.allow_push));
        assertEquals("0", user.allow_push);

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        android.content.pm.ResolveInfo store = new android.content.pm.ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "market.app";
        store.activityInfo.name = "market.app.Details";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store); // a market app is installed
        tap(set, R.id.rl_go_evaluation);
        assertEquals(market.getData(), shadowOf(set).getNextStartedActivity().getData());

        // Logging out and confirming clears the saved login and starts LoginActivity.
        tap(set, R.id.login_out);
        confirmDialog();
        assertNull(saved());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 7: the version row asks the stand-in; a newer version there opens the update dialog. */
    @Test
    public void versionCheckOffersTheNewerVersion() throws Exception {
        // Tapping the version row only starts DemoService. The test takes that service intent and
        // runs the service itself.
        SettingActivity set = open(SettingActivity.class);
        tap(set, R.id.rl_verrsion_number);
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DemoService.class.getName(), check.getComponent().getClassName());
        // The system property makes the stub server report a newer version. It is cleared in
        // finally, so later tests see the default.
        System.setProperty("stubserver.newer", "true");
        try {
            // startCommand with flags 0 and start id 1 runs the check. The wait ends once the
            // service has started an activity, which must be the update dialog.
            Robolectric.buildService(DemoService.class, check).create().startCommand(0, 1);
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } finally {
            System.clearProperty("stubserver.newer");
        }
        Intent dialog = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomVersionDialogActivity.class.getName(), dialog.getComponent().getClassName());
    }

    /** Job 9: each of the five keys opens its page from the config, with its title. */
    @Test
    public void webPages() throws Exception {
        config();
        // The arrays are parallel: index i pairs key i with its expected title and with the page
        // name its URL must end with. Both the protocol key and the terms key load user_agreement.
        String[] titles = {"用户注册协议", "信息授权协议", "服务条款", "邀请好友", "关于我们"};
        String[] pages = {"user_agreement", "data_protocol", "user_agreement", "share", "about_us"};
        int[] keys = {WebViewActivity.KEY_USE_PROTOCOL, WebViewActivity.USER_KNOWLEDGE, WebViewActivity.TERMS_OF_SERVICE,
                WebViewActivity.SHARE_PROMOTION, WebViewActivity.KEY_ABOUT_US};
        for (int i = 0; i < keys.length; i++) {
            // Each key goes in as the key_1 extra of a freshly built WebViewActivity.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("key_1", keys[i]);
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(titles[i], text(web, R.id.tv_title));
            android.webkit.WebView view = web.findViewById(R.id.webview);
            assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/page/" + pages[i]));
            // The back arrow must finish each page before the next one is built.
            tap(web, R.id.iv_back);
            assertTrue(web.isFinishing());
        }
    }

    /** Job 10: customer service dials the hotline. */
    @Test
    public void customerServiceDials() {
        CustomerServiceActivity cs = open(CustomerServiceActivity.class);
        // The hotline button starts ACTION_DIAL with a tel: Uri, which opens the dialer without
        // placing a call.
        tap(cs, R.id.tv_btn_call_phone);
        Intent dial = shadowOf(cs).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
