// Stand-in for com.amap.api.location.AMapLocationClient (AMap location SDK: the served jar needs the
// maker's location server and a key, so it never gives a fix here). It answers from the platform: the
// newest last-known location of the LocationManager's providers, with its address from the Geocoder;
// error 12 without location permission, 13 when no provider knows a location. Answers arrive on the
// main thread, once (setOnceLocationLatest) or every interval until stopLocation.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static Geocoder geocoder;
    private static Context geocoderApp;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocationLatest()) started = false;
            else main.postDelayed(this, option.getInterval());
            AMapLocationListener l = listener;
            if (l != null) l.onLocationChanged(locateNow());
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        main.post(locate);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locateNow() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                try {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
                } catch (SecurityException e) {
                    // this provider needs the permission the app lacks
                }
            }
        }
        if (best == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "获取不到定位信息");
        }
        AMapLocation result = new AMapLocation(best);
        result.locationType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_NETWORK;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result.country = text(a.getCountryName());
                    result.province = text(a.getAdminArea());
                    // municipalities (e.g. 北京市) have no locality under their admin area
                    result.city = text(a.getLocality() != null ? a.getLocality() : a.getAdminArea());
                    result.district = text(a.getSubLocality());
                    result.street = text(a.getThoroughfare());
                    result.streetNum = text(a.getSubThoroughfare());
                    result.aoiName = text(a.getFeatureName());
                    result.address = text(a.getAddressLine(0));
                }
            } catch (Exception e) {
                // no address for this fix: the coordinates still stand
            }
        }
        return result;
    }

    /** The one Geocoder (per application) this stand-in asks for addresses; what it answers is the platform's. */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null || geocoderApp != context.getApplicationContext()) {
            geocoderApp = context.getApplicationContext();
            geocoder = new Geocoder(geocoderApp, Locale.CHINA);
        }
        return geocoder;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
