// Stand-in for AMap's com.amap.api.services.route.RouteSearch (the real one asks AMap's servers,
// which cannot be reached here). Bus routes only, planned over the lines of /stubdata/transit.json:
// walk to a station near the start, ride one line or two lines with one change at a shared station
// (either direction of a line), walk to the end. Walks are straight lines at 1.2 m/s, rides follow
// the line's stations at its speed; a route's duration is its walks plus its rides. Start and end
// closer than 500 m, or no station within 2 km of either, give no route; so does a route that walks
// at least as far as the start is from the end. The city is not used (the data set has one city).
// Answers on the main thread. Written from the app's callers.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.TransitData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;

        /**
         * Only fromAndTo is kept in this stub, whereas AMap's bus route query uses mode to choose
         * which routes it prefers and nightFlag to allow night buses.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private static final double WALK_SPEED = 1.2;
    private static final double MAX_WALK = 2000;
    private static final double MIN_TRIP = 500;
    private static final int MAX_PATHS = 5;

    private OnRouteSearchListener listener;

    /**
     * The context is ignored in this stub, whereas AMap's RouteSearch keeps it for its requests to
     * AMap's servers.
     */
    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final FromAndTo ft = query.getFromAndTo();
        new Handler(Looper.getMainLooper()).post(() -> {
            // The code is always 1000, AMap's success code, even when no path is found, whereas
            // AMap's own search reports other codes when a request fails.
            if (listener != null) listener.onBusRouteSearched(new BusRouteResult(plan(ft.getFrom(), ft.getTo())), 1000);
        });
    }

    private static List<BusPath> plan(LatLonPoint from, LatLonPoint to) {
        TransitData data = TransitData.get();
        List<BusPath> paths = new ArrayList<>();
        double direct = dist(from, to);
        if (direct < MIN_TRIP) return paths;
        List<String> board = near(data, from);
        List<String> alight = near(data, to);
        Map<String, BusPath> best = new LinkedHashMap<>();
        for (TransitData.Line a : data.lines) {
            for (String s : board) {
                if (!a.stations.contains(s)) continue;
                for (String t : alight) {
                    if (a.stations.contains(t) && !s.equals(t)) {
                        keep(best, a.id, path(data, from, to, s, t, new TransitData.Line[]{a}, new String[]{s, t}));
                    }
                }
            }
        }
        for (TransitData.Line a : data.lines) {
            for (TransitData.Line b : data.lines) {
                if (a == b) continue;
                for (String s : board) {
                    if (!a.stations.contains(s) || b.stations.contains(s)) continue;
                    for (String t : alight) {
                        if (!b.stations.contains(t) || a.stations.contains(t)) continue;
                        for (String x : a.stations) {
                            if (b.stations.contains(x) && !x.equals(s) && !x.equals(t)) {
                                keep(best, a.id + ">" + b.id, path(data, from, to, s, t,
                                        new TransitData.Line[]{a, b}, new String[]{s, x, t}));
                            }
                        }
                    }
                }
            }
        }
        for (BusPath p : best.values()) if (p.getWalkDistance() < direct) paths.add(p);
        // Paths are ranked by duration alone and cut to five whatever mode was asked, whereas
        // AMap's service orders them by the requested mode.
        Collections.sort(paths, (p, q) -> Long.compare(p.getDuration(), q.getDuration()));
        return paths.size() > MAX_PATHS ? new ArrayList<>(paths.subList(0, MAX_PATHS)) : paths;
    }

    private static void keep(Map<String, BusPath> best, String key, BusPath p) {
        BusPath old = best.get(key);
        if (old == null || p.getDuration() < old.getDuration()) best.put(key, p);
    }

    private static List<String> near(TransitData data, LatLonPoint p) {
        List<String> ids = new ArrayList<>();
        for (TransitData.Station s : data.stations) {
            if (TransitData.distance(p.getLatitude(), p.getLongitude(), s.lat, s.lng) <= MAX_WALK) ids.add(s.id);
        }
        return ids;
    }

    /** Rides lines[i] from stops[i] to stops[i + 1], walking from the start and to the end. */
    private static BusPath path(TransitData data, LatLonPoint from, LatLonPoint to, String first, String last,
                                TransitData.Line[] lines, String[] stops) {
        List<BusStep> steps = new ArrayList<>();
        long duration = 0;
        float busDistance = 0;
        int walkDistance = 0;
        for (int i = 0; i < lines.length; i++) {
            RouteBusWalkItem walk = null;
            if (i == 0) {
                TransitData.Station s = data.station(first);
                walk = walk(dist(from, new LatLonPoint(s.lat, s.lng)));
            }
            RouteBusLineItem ride = ride(data, lines[i], stops[i], stops[i + 1]);
            List<RouteBusLineItem> rides = new ArrayList<>();
            rides.add(ride);
            steps.add(new BusStep(walk, rides));
            if (walk != null) {
                duration += walk.getDuration();
                walkDistance += walk.getDistance();
            }
            duration += Math.round(ride.getDuration());
            busDistance += ride.getDistance();
        }
        TransitData.Station t = data.station(last);
        RouteBusWalkItem end = walk(dist(new LatLonPoint(t.lat, t.lng), to));
        if (end != null) {
            steps.add(new BusStep(end, new ArrayList<>()));
            duration += end.getDuration();
            walkDistance += end.getDistance();
        }
        return new BusPath(steps, duration, busDistance, walkDistance);
    }

    private static RouteBusWalkItem walk(double metres) {
        int d = (int) Math.round(metres);
        return d < 1 ? null : new RouteBusWalkItem(d, Math.round(d / WALK_SPEED));
    }

    private static RouteBusLineItem ride(TransitData data, TransitData.Line line, String fromId, String toId) {
        int i = line.stations.indexOf(fromId);
        int j = line.stations.indexOf(toId);
        int step = i < j ? 1 : -1;
        double metres = 0;
        List<BusStationItem> passed = new ArrayList<>();
        for (int k = i; k != j; k += step) {
            TransitData.Station a = data.station(line.stations.get(k));
            TransitData.Station b = data.station(line.stations.get(k + step));
            metres += TransitData.distance(a.lat, a.lng, b.lat, b.lng);
            if (k + step != j) passed.add(station(b));
        }
        String name = i < j ? line.name : line.shortName + "("
                + data.station(line.stations.get(line.stations.size() - 1)).name + "--"
                + data.station(line.stations.get(0)).name + ")";
        float seconds = (float) (metres / (line.speedKmh / 3.6));
        return new RouteBusLineItem(name, station(data.station(fromId)), station(data.station(toId)), passed,
                Math.round(seconds), Math.round(metres));
    }

    private static BusStationItem station(TransitData.Station s) {
        // Station items here carry only a name and no bus lines, whereas AMap's BusStationItem in
        // a route also has the station's id and position.
        return new BusStationItem(s.name, new ArrayList<>());
    }

    private static double dist(LatLonPoint a, LatLonPoint b) {
        return TransitData.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }
}
