// Stand-in for AMap's com.amap.api.services.busline.BusStationSearch (the real one asks AMap's
// servers, which cannot be reached here): finds the stations of /stubdata/transit.json whose name
// contains the text, in the asked city, each as its two stops (one per direction) with the lines
// that stop there; answers on the main thread. Written from the app's callers.
package com.amap.api.services.busline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.TransitData;

import java.util.ArrayList;
import java.util.List;

public class BusStationSearch {

    public interface OnBusStationSearchListener {
        void onBusStationSearched(BusStationResult result, int rCode);
    }

    private final BusStationQuery query;
    private OnBusStationSearchListener listener;

    public BusStationSearch(Context context, BusStationQuery query) {
        this.query = query;
    }

    public void setOnBusStationSearchListener(OnBusStationSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusStationAsyn() {
        final BusStationQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            // This always reports 1000, AMap's success code, even for no match; the real search
            // also reports error codes.
            if (listener != null) listener.onBusStationSearched(new BusStationResult(search(q)), 1000);
        });
    }

    private static List<BusStationItem> search(BusStationQuery q) {
        TransitData data = TransitData.get();
        List<BusStationItem> result = new ArrayList<>();
        String text = q.getQueryString() == null ? "" : q.getQueryString().trim();
        if (text.isEmpty() || !data.cityMatches(q.getCity())) return result;
        for (TransitData.Station s : data.stations) {
            if (!s.name.contains(text)) continue;
            // As AMap has it, a station is a stop on each side of the road: one with the lines on
            // their way out (to their last station), one with the same lines on the way back.
            List<BusLineItem> out = new ArrayList<>();
            List<BusLineItem> back = new ArrayList<>();
            for (TransitData.Line l : data.linesAt(s.id)) {
                if (!l.stations.get(l.stations.size() - 1).equals(s.id)) out.add(BusLineItem.of(l, s.id));
                if (!l.stations.get(0).equals(s.id)) back.add(BusLineItem.back(l));
            }
            if (!out.isEmpty() || back.isEmpty()) result.add(new BusStationItem(s.name, out));
            if (!back.isEmpty()) result.add(new BusStationItem(s.name, back));
        }
        return result;
    }
}
