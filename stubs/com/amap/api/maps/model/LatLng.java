// Stand-in for AMap's com.amap.api.maps.model.LatLng (the real class ships in AMap's map SDK,
// which needs native code this host cannot run): a latitude/longitude pair. Written from the
// app's callers.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
