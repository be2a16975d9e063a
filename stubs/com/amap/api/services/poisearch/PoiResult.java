// Stand-in for AMap's com.amap.api.services.poisearch.PoiResult (AMap's search SDK needs AMap's
// servers): one page of places found by the stand-in PoiSearch. Written from the app's callers.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
