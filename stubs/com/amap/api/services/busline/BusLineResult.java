// Stand-in for AMap's com.amap.api.services.busline.BusLineResult (AMap's search SDK needs AMap's
// servers): the lines found by the stand-in BusLineSearch. Written from the app's callers.
package com.amap.api.services.busline;

import java.util.List;

public class BusLineResult {
    private final List<BusLineItem> busLines;

    BusLineResult(List<BusLineItem> busLines) {
        this.busLines = busLines;
    }

    public List<BusLineItem> getBusLines() {
        return busLines;
    }
}
