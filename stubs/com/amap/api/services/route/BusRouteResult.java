// Stand-in for AMap's com.amap.api.services.route.BusRouteResult (AMap's search SDK needs AMap's
// servers): the bus routes found by the stand-in RouteSearch. Written from the app's callers.
package com.amap.api.services.route;

import java.util.List;

public class BusRouteResult {
    private final List<BusPath> paths;

    BusRouteResult(List<BusPath> paths) {
        this.paths = paths;
    }

    public List<BusPath> getPaths() {
        return paths;
    }
}
