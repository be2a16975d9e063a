// Stand-in for AMap's com.amap.api.services.help.Inputtips (the real one asks AMap's servers,
// which cannot be reached here): suggests the places and bus stations of the data set
// /stubdata/transit.json whose name contains the typed text, answering on the main thread.
// Written from the app's callers.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.TransitData;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private static final int MAX_TIPS = 10;

    private final InputtipsListener listener;
    private InputtipsQuery query;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public InputtipsQuery getQuery() {
        return query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(search(q), 1000));
    }

    private static List<Tip> search(InputtipsQuery q) {
        List<Tip> tips = new ArrayList<>();
        if (q == null || q.getKeyword() == null || q.getKeyword().trim().isEmpty()) return tips;
        TransitData data = TransitData.get();
        if (q.getCityLimit() && !data.cityMatches(q.getCity())) return tips;
        String text = q.getKeyword().trim();
        for (TransitData.Place p : data.places) {
            if (tips.size() < MAX_TIPS && p.name.contains(text)) {
                tips.add(new Tip(p.name, data.province + p.district, new LatLonPoint(p.lat, p.lng)));
            }
        }
        for (TransitData.Station s : data.stations) {
            if (tips.size() < MAX_TIPS && s.name.contains(text)) {
                tips.add(new Tip(s.name, data.province + s.district, new LatLonPoint(s.lat, s.lng)));
            }
        }
        return tips;
    }
}
