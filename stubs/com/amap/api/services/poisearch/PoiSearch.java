// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch (the real one asks AMap's servers,
// which cannot be reached here): searches the places and bus stations (category 公交车站) of the
// data set /stubdata/transit.json by keyword and/or category in a city, optionally within a radius
// of a point (then nearest first), one page at a time, answering on the main thread. Written from
// the app's callers.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.TransitData;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, whereas AMap's PoiSearch keeps it for its requests to
     * AMap's servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        new Handler(Looper.getMainLooper()).post(() -> {
            // The code is always 1000, AMap's success code, even when nothing matches, whereas
            // AMap's own search reports other codes when a request fails.
            if (listener != null) listener.onPoiSearched(new PoiResult(search(q, b)), 1000);
        });
    }

    private static final class Found {
        final PoiItem item;
        final double distance;

        Found(PoiItem item, double distance) {
            this.item = item;
            this.distance = distance;
        }
    }

    private static ArrayList<PoiItem> search(Query q, SearchBound b) {
        TransitData data = TransitData.get();
        ArrayList<PoiItem> page = new ArrayList<>();
        // A city other than the data set's gives an empty page in this stub, whereas AMap's
        // service searches the named city.
        if (!data.cityMatches(q.getCity())) return page;
        List<Found> found = new ArrayList<>();
        for (TransitData.Place p : data.places) {
            add(found, q, b, p.name, p.category, p.lat, p.lng, data.city);
        }
        for (TransitData.Station s : data.stations) {
            add(found, q, b, s.name, "交通设施服务;公交车站", s.lat, s.lng, data.city);
        }
        if (b != null) found.sort((x, y) -> Double.compare(x.distance, y.distance));
        int from = (Math.max(q.getPageNum(), 1) - 1) * q.getPageSize();
        for (int i = from; i < found.size() && i < from + q.getPageSize(); i++) page.add(found.get(i).item);
        return page;
    }

    private static void add(List<Found> found, Query q, SearchBound b, String name, String category,
                            double lat, double lng, String city) {
        String keyword = q.getQueryString() == null ? "" : q.getQueryString().trim();
        if (!keyword.isEmpty() && !name.contains(keyword) && !category.contains(keyword)) return;
        if (q.getCategory() != null && !q.getCategory().trim().isEmpty()) {
            boolean any = false;
            for (String c : q.getCategory().split("\\|")) {
                if (!c.trim().isEmpty() && category.contains(c.trim())) any = true;
            }
            if (!any) return;
        }
        double distance = 0;
        if (b != null) {
            distance = TransitData.distance(b.getCenter().getLatitude(), b.getCenter().getLongitude(), lat, lng);
            if (distance > b.getRange()) return;
        }
        found.add(new Found(new PoiItem(name, city, new LatLonPoint(lat, lng)), distance));
    }
}
