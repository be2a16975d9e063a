// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle (part of the map SDK that needs
// native code): the stand-in map draws no my-location layer, so the display type is taken and
// not used. Written from the app's callers.
package com.amap.api.maps.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
