// Stand-in for AMap's com.amap.api.maps.model.PolylineOptions (part of the map SDK that needs
// native code): the points, width and colour of a line the stand-in MapView draws. Written from the
// app's callers.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width;
    private int color;

    /** Copies the points, so the caller may clear its list afterwards. */
    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng p : latLngs) points.add(p);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
