// Stand-in for AMap's com.amap.api.maps.AMap (the map controller of a MapView). The real one
// drives AMap's native renderer; this one keeps the markers, lines, circles, camera, map type and
// my-location settings, redraws its MapView, and passes taps to the click listener. Written from
// the app's callers.
package com.amap.api.maps;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps markers, lines, circles, camera, map type and my-location settings as plain fields;
 * changes to overlays, camera or map type invalidate the owning MapView, which draws from the
 * read-outs.
 */
public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng cameraCenter = new LatLng(39.9087, 116.3975);
    private float cameraZoom = 10f;
    private int mapType = 1;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public String getMapContentApprovalNumber() {
        // A fixed text here, not an approval number from AMap's service.
        return "替身地图，无审图号";
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag; unlike AMap, no location layer is started or drawn.
        this.myLocationEnabled = enabled;
    }

    /** 1 normal, 2 satellite. */
    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.target != null ? update.target : cameraCenter,
                update.zoom != null ? update.zoom : cameraZoom);
    }

    void setCamera(LatLng center, float zoom) {
        cameraCenter = center;
        cameraZoom = zoom;
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    void tap(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    // Read-outs of the kept state (drawing by MapView, and checks by tests).
    public LatLng getCameraCenter() {
        return cameraCenter;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** Called by Marker/Polyline/Circle when one is shown or hidden: redraws. */
    public void update() {
        view.invalidate();
    }
}
