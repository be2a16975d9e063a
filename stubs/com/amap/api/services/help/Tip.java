// Stand-in for AMap's com.amap.api.services.help.Tip (AMap's search SDK needs AMap's servers):
// one suggestion from the stand-in Inputtips. Written from the app's callers.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String district;
    private final LatLonPoint point;

    public Tip(String name, String district, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    /** Province and district, e.g. 北京市东城区. */
    public String getDistrict() {
        return district;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
