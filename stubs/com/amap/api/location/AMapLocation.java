// Stand-in for AMap's com.amap.api.location.AMapLocation (AMap's location SDK needs AMap's native
// code and servers): the device position with the city of /stubdata/transit.json, or an empty
// location when no position is known. Written from the app's callers.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;

    AMapLocation(Location location, String city) {
        super(location);
        this.city = city;
    }

    AMapLocation() {
        super("lbs");
        this.city = "";
    }

    public String getCity() {
        return city;
    }
}
