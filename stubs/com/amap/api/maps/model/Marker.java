// Stand-in for AMap's com.amap.api.maps.model.Marker (part of the map SDK that needs native code):
// a marker on the stand-in AMap (see MapOverlay). Written from the app's callers.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker extends MapOverlay<MarkerOptions> {
    public Marker(AMap map, MarkerOptions options) {
        super(map, options);
    }
}
