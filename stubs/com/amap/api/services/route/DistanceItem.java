// Stand-in for AMap's com.amap.api.services.route.DistanceItem (AMap's search SDK needs AMap's
// servers): the distance from one origin to the destination. Written from the app's callers.
package com.amap.api.services.route;

public class DistanceItem {
    private final int distance;

    DistanceItem(int distance) {
        this.distance = distance;
    }

    /** Whole metres. */
    public int getDistance() {
        return distance;
    }
}
