// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor (part of the map SDK that needs
// native code): holds a marker's bitmap. Written from the app's callers.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
