/*
 * Robolectric tests of the home screen's Me tab, checking what it shows and which screen or extra
 * each row's tap starts. Each test first saves a config with `config`, which fetches it from the
 * stub server with some flags changed and stores the reply in the shared preferences. A user is
 * saved with `loggedIn`, which writes a `LoginBean` into the DAO, and the tab is opened only after
 * these steps. `meTab` opens the home and switches tabs, `opened` taps a row and takes the intent
 * it started, and `screen` reads that intent's target class.
 */
package com.renteren.trafmarket.android.pager;

import static com.renteren.trafmarket.android.pager.AccountSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.customerservice.CustomerServiceActivity;
import com.renteren.trafmarket.android.pager.login.LoginActivity;
import com.renteren.trafmarket.android.pager.myasset.MyAssetActivity;
import com.renteren.trafmarket.android.pager.mybill.MyBillActivity;
import com.renteren.trafmarket.android.pager.mywealth.MyWealthActivity;
import com.renteren.trafmarket.android.pager.realname.RealNameActivity;
import com.renteren.trafmarket.android.pager.setting.SettingActivity;
import com.renteren.trafmarket.android.pager.userinfo.UserInfoActivity;
import com.renteren.trafmarket.android.pager.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Opens the home through `open`, which also starts the stub server, then selects the tab at
     * index 4. The idle after selecting lets the tab's content attach before any view inside it is
     * looked up.
     */
    private static AppHomeActivity meTab() {
        AppHomeActivity home = open(AppHomeActivity.class);
        ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(4).select();
        idle();
        return home;
    }

    /**
     * `getNextStartedActivity` removes the intent it returns, so each tap here must start exactly
     * one activity, or later rows read the wrong intent. It returns null when nothing was started.
     */
    private static Intent opened(Activity from, int row) {
        tap(from, row);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Only works for explicit intents; an intent with no component or a null intent throws here,
     * which is why the share and about rows are checked by their extra instead.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Job 11: logged out, the Me tab says so and the avatar leads to the login screen; after it, my assets carry the uid. */
    @Test
    public void loggedOutMeTab() throws Exception {
        // With no arguments the server's config is saved unchanged.
        config();
        AppHomeActivity home = meTab();
        assertEquals("未登录，点击头像登录", ((TextView) home.findViewById(R.id.user_phone_number)).getText().toString());
        tap(home, R.id.user_photo);
        // The avatar's login intent is taken from the application's shadow, not the activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), screen(login));
        // The user is saved after the home is already open, so the assets row must read the uid at
        // tap time. An empty password makes `loggedIn` store an empty string instead of an md5
        // hash.
        Store.User user = loggedIn("13955550003", "");
        assertTrue(opened(home, R.id.ll_Assets).getStringExtra("key_1").endsWith("/page/assets?uid=" + user.uid));
    }

    /** Job 11: logged in, the Me tab shows the user and each row opens its screen. */
    @Test
    public void loggedInMeTabOpensEachRow() throws Exception {
        config();
        // The user is added first so the nickname can be set on the server's object; `loggedIn`
        // then finds it by phone, does not add it again, and copies it into the saved bean.
        Store.User user = Store.addUser("13955550001", "");
        user.nname = "小明";
        loggedIn("13955550001", "");
        AppHomeActivity home = meTab();
        // Logged in, the same view that showed the logged-out prompt now shows the nickname.
        assertEquals("小明", ((TextView) home.findViewById(R.id.user_phone_number)).getText().toString());
        assertEquals(UserInfoActivity.class.getName(), screen(opened(home, R.id.user_photo)));
        assertEquals(MyBillActivity.class.getName(), screen(opened(home, R.id.ll_wait_repayment)));
        assertEquals(MyWealthActivity.class.getName(), screen(opened(home, R.id.ll_points_mall)));
        Intent asset = opened(home, R.id.ll_Assets);
        assertEquals(MyAssetActivity.class.getName(), screen(asset));
        assertTrue(asset.getStringExtra("key_1").endsWith("/page/assets?uid=" + user.uid));
        // The share row's intent is checked only by its `key_1` int, not by its target class.
        Intent share = opened(home, R.id.go_share);
        assertEquals(WebViewActivity.SHARE_PROMOTION, share.getIntExtra("key_1", 0));
        assertEquals(CustomerServiceActivity.class.getName(), screen(opened(home, R.id.rl_my_recording)));
        assertEquals(WebViewActivity.KEY_ABOUT_US, opened(home, R.id.ll_about_us).getIntExtra("key_1", 0));
        assertEquals(SettingActivity.class.getName(), screen(opened(home, R.id.ll_setting)));
        // The auction row carries the uid as a plain "uid" extra, not under `key_1`.
        assertEquals(user.uid, opened(home, R.id.ll_my_auction).getStringExtra("uid"));
    }

    /** Job 11: the simple mode (personal module off) shows the real-name state and leads to certification. */
    @Test
    public void simpleMeTab() throws Exception {
        // `config` puts the seeded server config back after the fetch, so the "personal_module"
        // value of "0" reaches only the preferences saved here.
        config("personal_module", "0");
        // A freshly added user is expected to be uncertified, which the real-name row then
        // reports.
        loggedIn("13955550002", "pw1234");
        AppHomeActivity home = meTab();
        assertEquals("未实名，去认证", ((TextView) home.findViewById(R.id.user_is_real_name)).getText().toString());
        assertEquals(RealNameActivity.class.getName(), screen(opened(home, R.id.user_is_real_name)));
        assertEquals(MyBillActivity.class.getName(), screen(opened(home, R.id.rl_my_mybill)));
    }
}
