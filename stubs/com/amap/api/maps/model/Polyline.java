// Stand-in for AMap's com.amap.api.maps.model.Polyline (part of the map SDK that needs native code):
// a polyline on the stand-in AMap (see MapOverlay). Written from the app's callers.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Polyline extends MapOverlay<PolylineOptions> {
    public Polyline(AMap map, PolylineOptions options) {
        super(map, options);
    }
}
