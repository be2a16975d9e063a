// Stand-in for AMap's com.amap.api.location.AMapLocation (AMap's location SDK needs AMap's native
// code and servers): the device position with the city of /stubdata/transit.json (error code 0), or
// an empty location with a non-zero error code when no position is known. Written from the app's
// callers.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;
    private final int errorCode;

    AMapLocation(Location location, String city) {
        super(location);
        this.city = city;
        this.errorCode = 0;
    }

    AMapLocation() {
        super("lbs");
        this.city = "";
        this.errorCode = 1;
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
