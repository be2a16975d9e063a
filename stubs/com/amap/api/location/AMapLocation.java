// Stand-in for AMap's com.amap.api.location.AMapLocation (AMap's location SDK needs AMap's native
// code and servers): the device position with the city, district and address of the nearest
// station/place of /stubdata/transit.json, or an error code when no position is known.
// Written from the app's callers.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** No error. */
    public static final int LOCATION_SUCCESS = 0;
    /** No position known (no fix, or no location permission). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;
    private final String errorInfo;
    private final String city;
    private final String district;
    private final String address;

    AMapLocation(Location location, String city, String district, String address) {
        super(location);
        this.errorCode = LOCATION_SUCCESS;
        this.errorInfo = "success";
        this.city = city;
        this.district = district;
        this.address = address;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = "";
        this.district = "";
        this.address = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
