// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (part of the map SDK that needs
// native code): keeps the my-location display type. Written from the app's callers.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
