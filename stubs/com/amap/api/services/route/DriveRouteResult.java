// Stand-in for AMap's com.amap.api.services.route.DriveRouteResult (AMap's search SDK needs AMap's servers).
// The app only names it in an empty listener method; the stand-in RouteSearch never makes one.
package com.amap.api.services.route;

public class DriveRouteResult {
    private DriveRouteResult() {
    }
}
