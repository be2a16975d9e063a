// Stand-in for AMap's com.amap.api.services.route.DistanceSearch (the real one asks AMap's
// servers, which cannot be reached here): the straight-line distance in whole metres from each
// origin to the destination, answered on the main thread. Written from the app's callers.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.TransitData;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int rCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type;

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        /** Kept as asked; every type is answered with the straight-line distance. */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final List<LatLonPoint> origins = new ArrayList<>(query.getOrigins());
        final LatLonPoint destination = query.getDestination();
        new Handler(Looper.getMainLooper()).post(() -> {
            List<DistanceItem> items = new ArrayList<>();
            for (LatLonPoint o : origins) {
                if (o == null || destination == null) continue;
                items.add(new DistanceItem((int) Math.round(TransitData.distance(
                        o.getLatitude(), o.getLongitude(), destination.getLatitude(), destination.getLongitude()))));
            }
            if (listener != null) listener.onDistanceSearched(new DistanceResult(items), 1000);
        });
    }
}
