// Stand-in for AMap's com.amap.api.services.route.DistanceResult (AMap's search SDK needs AMap's
// servers): one DistanceItem per origin. Written from the app's callers.
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {
    private final List<DistanceItem> distanceResults;

    DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
