// Stand-in for AMap's com.amap.api.services.busline.BusStationResult (AMap's search SDK needs
// AMap's servers): the stations found by the stand-in BusStationSearch. Written from the app's callers.
package com.amap.api.services.busline;

import java.util.List;

public class BusStationResult {
    private final List<BusStationItem> busStations;

    BusStationResult(List<BusStationItem> busStations) {
        this.busStations = busStations;
    }

    public List<BusStationItem> getBusStations() {
        return busStations;
    }
}
