// Stand-in for com.amap.api.location.AMapLocationClientOption (AMap location SDK; see AMapLocationClient).
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocationLatest;
    private long interval = 2000;

    /** true: answer once, with the latest fix; false: answer every interval until stopped. */
    public AMapLocationClientOption setOnceLocationLatest(boolean once) {
        onceLocationLatest = once;
        return this;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public long getInterval() {
        return interval;
    }
}
