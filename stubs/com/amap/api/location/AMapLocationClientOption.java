// Stand-in for AMap's com.amap.api.location.AMapLocationClientOption (AMap's location SDK needs
// AMap's native code and servers): one-shot or repeated location, its interval and cache setting.
// Written from the app's callers.
package com.amap.api.location;

public class AMapLocationClientOption {
    private long interval = 2000;
    private boolean onceLocation;
    private boolean locationCacheEnable = true;

    /** Milliseconds between reports when not one-shot. */
    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    /** Kept as asked; the stand-in always reads the device's current last known position. */
    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }
}
