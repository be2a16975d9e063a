// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions (part of the map SDK that needs
// native code): the settings of a marker the stand-in MapView draws. Written from the app's callers.
package com.amap.api.maps.model;

public class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Snippet and draggable are ignored here, while the real options keep both.
     */
    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
