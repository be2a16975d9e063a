// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptorFactory (part of the map SDK that
// needs native code): wraps a Bitmap as a marker icon. Written from the app's callers.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
