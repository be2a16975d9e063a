// Stand-in for AMap's com.amap.api.location.AMapLocationClient (the real client needs AMap's
// native code, a device and AMap's servers). It reports to its listener, on the main thread, the
// newest position that Android's LocationManager knows (last known gps/network/fused), with city,
// district and address from the nearest station or place of /stubdata/transit.json; with no
// position known (or no permission) it reports an AMapLocation with an error code. One report, or
// one every interval until stopped. The privacy statics only record what they are told.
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

    private static boolean privacyShown;
    private static boolean privacyContains;
    private static boolean privacyAgreed;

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
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyContains && privacyAgreed;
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
        boolean denied = false;
        for (String provider : PROVIDERS) {
            try {
                Location l = manager == null ? null : manager.getLastKnownLocation(provider);
                if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
            } catch (SecurityException e) {
                denied = true;
            } catch (IllegalArgumentException ignored) {
                // provider unknown to this device
            }
        }
        if (newest == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                    denied ? "no location permission" : "no position known");
        }
        TransitData data = TransitData.get();
        String district = "";
        String address = "";
        double nearest = Double.MAX_VALUE;
        for (TransitData.Place p : data.places) {
            double d = TransitData.distance(newest.getLatitude(), newest.getLongitude(), p.lat, p.lng);
            if (d < nearest) {
                nearest = d;
                district = p.district;
                address = data.province + p.district + p.address + p.name + "附近";
            }
        }
        for (TransitData.Station s : data.stations) {
            double d = TransitData.distance(newest.getLatitude(), newest.getLongitude(), s.lat, s.lng);
            if (d < nearest) {
                nearest = d;
                district = s.district;
                address = data.province + s.district + s.name + "公交站附近";
            }
        }
        return new AMapLocation(newest, data.city, district, address);
    }
}
