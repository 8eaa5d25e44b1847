/*
 * Robolectric tests of the app's start against the stub server: the guide screen, the home screen
 * it leads to, and the state overlays of BaseActivity. The first two tests start the server, build
 * GuidePagesActivity and poll until the fetched config shows, either as a pager adapter or as a
 * queued image size check. Each poll runs started services, sleeps and idles the main looper. The
 * third test swaps the Rx computation scheduler for a TestScheduler, so the no-network overlay's
 * timed hide follows virtual time. Global state is put back after each test: Rx plugins in
 * resetRx, and the removed guide image in a finally block.
 */
package com.renteren.trafmarket.android;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.trafmarket.renteren.com.projectlib.base.BaseActivity;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;
import android.view.View;

import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.guide.GuidePagesActivity;
import com.renteren.trafmarket.android.utils.AppConfigUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.Store;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher → config from the stand-in → guide pages → home with its tabs; the rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test, so the TestScheduler handler set in
     * stateOverlaysShowOneAtATimeAndNoNetworkHidesItself cannot leak into later tests.
     */
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void launcherFetchesConfigThenGuideLeadsToHomeWithTabs() throws Exception {
        TestServer.start();
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertNull("the guide waits for the config", pager.getAdapter());
        // Polls at most 100 rounds of 50 ms, about 5 seconds. The sleep gives background work time
        // to answer, and idling the looper runs what it posted. If the adapter never appears, the
        // asserts below fail.
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            AppRun.runStartedServices();
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Fetching the config leaves the static RetrofitUtils.BaseUrl equal to the server_url
        // resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.server_url), RetrofitUtils.BaseUrl);
        // One pager page per guideList entry of the saved config; the next line needs at least two
        // pages.
        assertEquals(AppConfigUtils.getConfigBean(guide).guideList.size(), pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().getCount() > 1);

        // Moves to the last page and idles before the click, so the page change is handled first.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
        guide.findViewById(R.id.now_start).performClick();
        // The intent the guide started, which is then used to build the home screen.
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(AppHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        AppHomeActivity activity = Robolectric.buildActivity(AppHomeActivity.class, home).setup().get();
        shadowOf(getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.home_tabs);
        assertEquals(5, tabs.getTabCount());
        // Index 4 is the fifth and last tab.
        assertEquals(activity.getString(R.string.tab_me), tabs.getTabAt(4).getText().toString());
    }

    /** A guide page whose image the server lacks, left before the image's size check answers: the answer comes to a closed page. */
    @Test
    public void guideLeftBeforeAMissingImageAnswers() throws Exception {
        TestServer.start();
        // The removed entry is kept so the finally block can put it back for later tests.
        Store.Served image = Store.files.remove("guide/0.png");
        List<Runnable> sizeChecks = new ArrayList<>();
        // Queues each AsyncTask's work in sizeChecks instead of running it, so the test decides
        // when the checks run.
        ShadowPausedAsyncTask.overrideExecutor(sizeChecks::add);
        try {
            ActivityController<GuidePagesActivity> guide = Robolectric.buildActivity(GuidePagesActivity.class).setup();
            for (int i = 0; i < 100 && sizeChecks.isEmpty(); i++) {
                AppRun.runStartedServices();
                Thread.sleep(50);
                shadowOf(getMainLooper()).idle();
            }
            assertFalse(sizeChecks.isEmpty());
            // The screen is fully destroyed before any queued check runs; the test fails only if
            // running them throws.
            guide.pause().stop().destroy();
            for (Runnable check : sizeChecks) {
                check.run();
            }
            shadowOf(getMainLooper()).idle();
        } finally {
            Store.files.put("guide/0.png", image);
        }
    }

    @Test
    public void stateOverlaysShowOneAtATimeAndNoNetworkHidesItself() {
        TestScheduler time = new TestScheduler();
        // Every request for the computation scheduler now gets the TestScheduler, so delays
        // scheduled on it wait for advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        BaseActivity activity = Robolectric.buildActivity(AppHomeActivity.class).setup().get();
        View loading = activity.findViewById(R.id.iv_loadding);

        activity.showViewByType(BaseActivity.TYPE_LOADDING);
        assertTrue(loading.isShown());
        activity.showViewByType(BaseActivity.TYPE_NO_DATA);
        // Until setShowType enables TYPE_NO_DATA, asking for it changes nothing and loading stays
        // shown.
        assertTrue("no-data is off until setShowType enables it", loading.isShown());
        activity.setShowType(true, BaseActivity.TYPE_NO_DATA);
        activity.showViewByType(BaseActivity.TYPE_NO_DATA);
        assertFalse(loading.isShown());
        assertEquals(1, countShownText(activity, R.string.no_date));

        // Showing no-http replaces the no-data text: exactly one of one, none of the other.
        activity.showViewByType(BaseActivity.TYPE_NO_HTTP);
        assertEquals(1, countShownText(activity, R.string.no_http));
        assertEquals(0, countShownText(activity, R.string.no_date));
        // Two seconds of virtual time, then idling the looper, lets the posted hide run.
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, countShownText(activity, R.string.no_http));
    }

    /**
     * Gathers the texts under the decor view through AppRun.collect and counts how often the given
     * string resource appears; 0 means it is absent.
     */
    private static int countShownText(BaseActivity activity, int text) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        AppRun.collect(activity.getWindow().getDecorView(), texts);
        return java.util.Collections.frequency(texts, activity.getString(text));
    }
}
