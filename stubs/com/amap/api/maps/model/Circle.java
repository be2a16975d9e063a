// Stand-in for AMap's com.amap.api.maps.model.Circle (part of the map SDK that needs native code):
// a circle on the stand-in AMap (see MapOverlay). Written from the app's callers.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Circle extends MapOverlay<CircleOptions> {
    public Circle(AMap map, CircleOptions options) {
        super(map, options);
    }
}
