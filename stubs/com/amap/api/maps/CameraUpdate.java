// Stand-in for AMap's com.amap.api.maps.CameraUpdate: a camera move (new centre and/or zoom)
// that the stand-in AMap applies. Written from the app's callers.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
