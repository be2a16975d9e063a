// Stand-in for AMap's com.amap.api.location.AMapLocationClient (the real client needs AMap's
// native code, a device and AMap's servers). It reports to its listener, on the main thread, the
// newest position that Android's LocationManager knows (last known gps/network/fused), with the
// city of /stubdata/transit.json; with no position known (or no permission) it reports an empty
// AMapLocation. One report, or one every interval until stopped. The privacy statics take what
// they are told and keep nothing.
// Written from the app's callers.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.TransitData;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /**
     * Empty here, so locating works without agreement; AMap's own client refuses to work until the
     * privacy agreement has been passed in.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) return;
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(report, option.getInterval());
        }
        if (listener != null) listener.onLocationChanged(locate());
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : PROVIDERS) {
            try {
                Location l = manager == null ? null : manager.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no location permission, or a provider unknown to this device
            }
        }
        return newest == null ? new AMapLocation() : new AMapLocation(newest, TransitData.get().city);
    }
}
