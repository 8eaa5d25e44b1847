package com.renteren.trafmarket.android.pager.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.trafmarket.renteren.com.projectlib.httputils.RetrofitUtils;

import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.checkversion.DemoService;
import com.renteren.trafmarket.android.utils.AppConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A fresh start asks the stand-in for the config before the launcher shows the guide pages it lists. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAtStartTest {

    @Test
    public void startFetchesConfigThenShowsGuide() throws Exception {
        TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        GuidePagesActivity activity = Robolectric.buildActivity(GuidePagesActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(null, pager.getAdapter()); // waits for the config

        Intent check = shadowOf(app).getNextStartedService(); // the system would start DemoService now
        assertEquals(DemoService.class.getName(), check.getComponent().getClassName());
        Robolectric.buildService(DemoService.class, check).create().startCommand(0, 1);
        for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(app.getString(R.string.server_url), RetrofitUtils.BaseUrl);
        assertNotNull(pager.getAdapter());
        assertEquals(3, pager.getAdapter().getCount()); // seed-config.json lists three guide pages
        assertEquals(3, AppConfigUtils.getConfigBean(app).guideList.size());
    }
}
