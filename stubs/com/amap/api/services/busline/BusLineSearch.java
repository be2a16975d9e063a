// Stand-in for AMap's com.amap.api.services.busline.BusLineSearch (the real one asks AMap's
// servers, which cannot be reached here): finds the lines of /stubdata/transit.json by id, or by
// name (full or short name containing the text), in the asked city, one page at a time; answers on
// the main thread. Written from the app's callers.
package com.amap.api.services.busline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.TransitData;

import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {

    public interface OnBusLineSearchListener {
        void onBusLineSearched(BusLineResult result, int rCode);
    }

    private final BusLineQuery query;
    private OnBusLineSearchListener listener;

    public BusLineSearch(Context context, BusLineQuery query) {
        this.query = query;
    }

    public void setOnBusLineSearchListener(OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    public void searchBusLineAsyn() {
        final BusLineQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            // This always reports 1000, AMap's success code, even when nothing is found; the real
            // search also reports error codes.
            if (listener != null) listener.onBusLineSearched(new BusLineResult(search(q)), 1000);
        });
    }

    private static List<BusLineItem> search(BusLineQuery q) {
        TransitData data = TransitData.get();
        List<BusLineItem> found = new ArrayList<>();
        String text = q.getQueryString() == null ? "" : q.getQueryString().trim();
        if (text.isEmpty() || !data.cityMatches(q.getCity())) return found;
        for (TransitData.Line l : data.lines) {
            boolean match = q.getCategory() == BusLineQuery.SearchType.BY_LINE_ID
                    ? l.id.equals(text)
                    : l.name.contains(text) || l.shortName.equals(text);
            if (match) found.add(BusLineItem.of(l, null));
        }
        List<BusLineItem> page = new ArrayList<>();
        int from = Math.max(q.getPageNumber(), 0) * q.getPageSize();
        for (int i = from; i < found.size() && i < from + q.getPageSize(); i++) page.add(found.get(i));
        return page;
    }
}
