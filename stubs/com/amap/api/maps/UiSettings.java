// Stand-in for AMap's com.amap.api.maps.UiSettings: keeps the my-location button setting.
// Written from the app's callers.
package com.amap.api.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
