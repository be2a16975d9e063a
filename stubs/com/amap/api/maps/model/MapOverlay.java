// Part of the stand-in for AMap's map SDK (which needs native code): what a marker, a polyline and a circle on the
// stand-in AMap share; each keeps its options and visibility.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public abstract class MapOverlay<O> {
    private final AMap map;
    private final O options;
    private boolean visible = true;

    MapOverlay(AMap map, O options) {
        this.map = map;
        this.options = options;
    }

    public O getOptions() {
        return options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.update();
    }
}
