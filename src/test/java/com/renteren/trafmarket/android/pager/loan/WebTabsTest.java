package com.renteren.trafmarket.android.pager.loan;

import static com.renteren.trafmarket.android.pager.AccountSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.forumdetails.ForumDetailsActivity;
import com.renteren.trafmarket.android.pager.mustpasspager.MustPassDetailsActivity;
import com.renteren.trafmarket.android.pager.myasset.MyAssetActivity;
import com.renteren.trafmarket.android.pager.refusetocom.RefuseToComActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTabsTest {

    @After
    public void close() {
        LoanSteps.closeAll();
    }

    /**
     * Every url here is built on the app's server_url resource, so expected and loaded urls share
     * one base.
     */
    private static final String BASE = RuntimeEnvironment.getApplication().getString(R.string.server_url);

    /** The forum / credit-card tab: the config's page, pay links to the system, links in place with back and share. */
    @Test
    public void forumTabShowsTheConfigPageAndHandsPayLinksOn() {
        TestServer.start();
        // commit writes synchronously, so the config is stored before AppHomeActivity opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFrist", Context.MODE_PRIVATE).edit()
                .putString("config", "{\"data\":{\"bbsUrl\":\"" + BASE + "page/bbs\",\"loan_module\":\"1\"}}").commit();
        AppHomeActivity home = LoanSteps.open(AppHomeActivity.class, null).get();
        ((TabLayout) home.findViewById(R.id.home_tabs)).getTabAt(2).select();
        idle();
        WebView web = home.findViewById(R.id.webview);
        assertEquals(BASE + "page/bbs", shadowOf(web).getLastLoadedUrl());
        assertEquals(home.getString(R.string.credit_card), ((TextView) home.findViewById(R.id.tv_title)).getText().toString());

        // Called as the WebView would before following a link; the return value is not checked,
        // only the started intent.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BASE + "page/about_us");
        assertEquals(BASE + "page/about_us", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_back).getVisibility());
        home.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, share.getAction());
        assertEquals(BASE + "page/about_us", share.getDataString());
    }

    /** Forum details, must-pass details, my asset (key_1) and the 拒就赔 page (key_7): the page, its title, back. */
    @Test
    public void eachWebPageShowsWhatItsStarterPasses() {
        Class<?>[] screens = {ForumDetailsActivity.class, MustPassDetailsActivity.class, MyAssetActivity.class, RefuseToComActivity.class};
        String[] titles = {"论坛", "必过详情", "我的资产", "拒就赔"};
        for (int i = 0; i < screens.length; i++) {
            // The query n makes each screen's url different, so a pageUrl left by an earlier
            // screen cannot match.
            String url = BASE + "page/about_us?n=" + i;
            Intent start = new Intent(RuntimeEnvironment.getApplication(), screens[i]).putExtra(i == 3 ? "key_7" : "key_1", url);
            // The array holds Class<?>, so the cast to Class<Activity> is unchecked.
            @SuppressWarnings("unchecked")
            Activity page = LoanSteps.openPage((Class<Activity>) screens[i], start);
            idle();
            assertEquals(url, LoanSteps.pageUrl);
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            page.findViewById(R.id.iv_back).performClick();
            // The class name as the message tells which screen failed to finish.
            assertTrue(screens[i].getSimpleName(), page.isFinishing());
        }
    }
}
