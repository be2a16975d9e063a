// Stand-in for AMap's com.amap.api.services.route.WalkRouteResult (AMap's search SDK needs AMap's servers).
// The app only names it in an empty listener method; the stand-in RouteSearch never makes one.
package com.amap.api.services.route;

/**
 * This stub has no walking paths or query, unlike AMap's class, which returns them through
 * getPaths() and getWalkQuery().
 */
public class WalkRouteResult {
    private WalkRouteResult() {
    }
}
