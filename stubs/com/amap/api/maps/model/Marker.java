// Stand-in for AMap's com.amap.api.maps.model.Marker (part of the map SDK that needs native code):
// a marker on the stand-in AMap; keeps its options and visibility, remove() takes it off the map.
// Written from the app's callers.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private boolean visible = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.update(null);
    }

    public void remove() {
        map.update(this);
    }
}
