// Stand-in for AMap's com.amap.api.maps.MapView. The real view renders through AMap's native
// library and map servers, which this host cannot run; this is a plain FrameLayout that draws what
// its AMap holds (circles, lines, markers) with a linear projection around the camera centre, and
// passes a tap to the map's click listener as a LatLng. Written from the app's callers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/**
 * Draws its AMap's circles, then lines, then markers over a plain background, mapping LatLng to
 * pixels and back around the camera centre; a touch release becomes a map tap, and camera and map
 * type are kept in the saved-state Bundle.
 */
public class MapView extends FrameLayout {

    private static final String STATE_KEY = "com.amap.api.maps.MapView.camera";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        double[] camera = savedInstanceState.getDoubleArray(STATE_KEY);
        if (camera != null && camera.length == 4) {
            map.setCamera(new LatLng(camera[0], camera[1]), (float) camera[2]);
            map.setMapType((int) camera[3]);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        LatLng c = map.getCameraCenter();
        outState.putDoubleArray(STATE_KEY,
                new double[]{c.latitude, c.longitude, map.getCameraZoom(), map.getMapType()});
    }

    /**
     * Empty here; AMap's MapView pauses and resumes its renderer in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each release becomes a tap; unlike AMap, no drag or pinch moves the camera.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                map.tap(fromScreen(event.getX(), event.getY()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // Pixels of the whole world's width at the camera zoom (256-pixel tiles, scaled by density).
    private double worldPixels() {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraZoom());
    }

    /**
     * A linear degrees-per-pixel scale with a cosine factor on latitude, where AMap projects with
     * Web Mercator.
     */
    LatLng fromScreen(float x, float y) {
        LatLng c = map.getCameraCenter();
        double degPerPx = 360.0 / worldPixels();
        double lng = c.longitude + (x - getWidth() / 2.0) * degPerPx;
        double lat = c.latitude - (y - getHeight() / 2.0) * degPerPx * Math.cos(Math.toRadians(c.latitude));
        return new LatLng(lat, lng);
    }

    PointF toScreen(LatLng p) {
        LatLng c = map.getCameraCenter();
        double degPerPx = 360.0 / worldPixels();
        float x = (float) (getWidth() / 2.0 + (p.longitude - c.longitude) / degPerPx);
        float y = (float) (getHeight() / 2.0
                - (p.latitude - c.latitude) / (degPerPx * Math.cos(Math.toRadians(c.latitude))));
        return new PointF(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(map.getMapType() == 2 ? Color.rgb(58, 84, 58) : Color.rgb(242, 239, 233));
        double metresPerPx = 40075016.686 * Math.cos(Math.toRadians(map.getCameraCenter().latitude)) / worldPixels();
        for (Circle circle : map.getCircles()) {
            if (!circle.isVisible()) continue;
            PointF p = toScreen(circle.getOptions().getCenter());
            float r = (float) (circle.getOptions().getRadius() / metresPerPx);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getOptions().getFillColor());
            canvas.drawCircle(p.x, p.y, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getOptions().getStrokeWidth());
            paint.setColor(circle.getOptions().getStrokeColor());
            canvas.drawCircle(p.x, p.y, r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            if (!line.isVisible()) continue;
            List<LatLng> points = line.getOptions().getPoints();
            paint.setStrokeWidth(line.getOptions().getWidth());
            paint.setColor(line.getOptions().getColor());
            for (int i = 1; i < points.size(); i++) {
                PointF a = toScreen(points.get(i - 1));
                PointF b = toScreen(points.get(i));
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible() || marker.getOptions().getPosition() == null) continue;
            PointF p = toScreen(marker.getOptions().getPosition());
            if (marker.getOptions().getIcon() != null && marker.getOptions().getIcon().getBitmap() != null) {
                android.graphics.Bitmap b = marker.getOptions().getIcon().getBitmap();
                canvas.drawBitmap(b, p.x - b.getWidth() / 2f, p.y - b.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(46, 109, 255));
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }
}
