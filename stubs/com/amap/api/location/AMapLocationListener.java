// Stand-in for AMap's com.amap.api.location.AMapLocationListener (AMap's location SDK needs
// AMap's native code and servers): receives what the stand-in AMapLocationClient reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
