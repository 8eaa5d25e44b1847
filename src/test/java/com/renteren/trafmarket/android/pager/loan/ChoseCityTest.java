/*
 * Robolectric tests of choosing a city. With every needed permission granted, a GPS fix and a
 * geocoder result in place, the picker shows the located city first. Picking that city saves it on
 * the user in Store and on the loan tab. With one permission denied, the picker shows the location
 * failure instead. Location input is set through shadows of LocationManager and of the geocoder
 * returned by AMapLocationClient.geocoder.
 */
package com.renteren.trafmarket.android.pager.loan;

import static com.renteren.trafmarket.android.pager.AccountSteps.idle;
import static com.renteren.trafmarket.android.pager.AccountSteps.loggedIn;
import static com.renteren.trafmarket.android.pager.AccountSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.renteren.trafmarket.android.R;
import com.renteren.trafmarket.android.pager.apphome.AppHomeActivity;
import com.renteren.trafmarket.android.pager.chosecity.ChoseCityActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Locale;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChoseCityTest {

    @After
    public void close() {
        LoanSteps.closeAll();
    }

    /** From the loan tab's city label: locate, list A–Z, pick the located city; it is uploaded and the tab shows it. */
    @Test
    public void locatesPicksAndTheLoanTabShowsTheCity() throws Exception {
        Store.User user = loggedIn("13700000605", "123456");
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the locating asks for is granted, BLUETOOTH_ADMIN too; the second test
        // leaves only that one out.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        lastKnownFixInShanghai(app);
        // The shadow geocoder returns this one address for any position, so the located city is
        // the same whatever the fix.
        Address address = new Address(Locale.CHINA);
        address.setCountryName("中国");
        address.setAdminArea("上海市");
        address.setLocality("上海市");
        shadowOf(AMapLocationClient.geocoder(app)).setFromLocation(Collections.singletonList(address));

        ActivityController<AppHomeActivity> home = LoanSteps.open(AppHomeActivity.class, null);
        idle();
        // The city label on the loan tab must open ChoseCityActivity.
        home.get().findViewById(R.id.ll_location).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(ChoseCityActivity.class.getName(), next.getComponent().getClassName());

        ChoseCityActivity city = LoanSteps.open(ChoseCityActivity.class, next).get();
        RecyclerView list = city.findViewById(R.id.rv);
        // Position 0 shows the located city; more than one item means the city list has loaded
        // too.
        waitFor(() -> list.getAdapter().getItemCount() > 1 && "上海市".equals(current(list)));
        assertEquals("上海市", current(list));
        assertTrue("the A–Z list of the raw city file", list.getAdapter().getItemCount() > 50);

        // Picking the located city uploads it; Store then holds the city name and its city_id for
        // this user.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(city::isFinishing);
        assertTrue(city.isFinishing());
        assertEquals("上海市", user.city);
        assertEquals("137", user.city_id);

        // Pausing and resuming the home makes its label show the saved city.
        home.pause().resume();
        assertEquals("上海", ((TextView) home.get().findViewById(R.id.text_postition)).getText().toString());
    }

    /** One permission of the set denied, the location ones granted: no locating, the failure shows. */
    @Test
    public void partlyDeniedPermissionsDoNotLocate() throws Exception {
        loggedIn("13700000606", "123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.BLUETOOTH);
        lastKnownFixInShanghai(app);

        // The screen asks for permissions when it opens; the test answers that request itself.
        ChoseCityActivity city = LoanSteps.open(ChoseCityActivity.class, new Intent()).get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(city).getLastRequestedPermission();
        // Every requested permission is granted except BLUETOOTH_ADMIN, which is denied.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = Manifest.permission.BLUETOOTH_ADMIN.equals(asked.requestedPermissions[i])
                    ? android.content.pm.PackageManager.PERMISSION_DENIED : android.content.pm.PackageManager.PERMISSION_GRANTED;
        }
        city.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        RecyclerView list = city.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // Idles twice so work posted during the first pass also runs before the label is read.
        idle();
        idle();
        assertEquals("定位失败", current(list));
    }

    /**
     * Sets a GPS last known location at 31.23, 121.47, timed now.
     */
    private static void lastKnownFixInShanghai(Application app) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Reads tvCurrent in the top row; returns null while that row has no holder, so a waitFor
     * condition can test it before layout.
     */
    private static String current(RecyclerView list) {
        RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
        return top == null ? null : ((TextView) top.itemView.findViewById(R.id.tvCurrent)).getText().toString();
    }
}
