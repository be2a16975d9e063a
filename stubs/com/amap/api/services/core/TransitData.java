// Not an AMap class: the data set behind the AMap stand-ins (location, search). AMap's search
// servers and the device cannot be reached here, so the stand-ins answer from the small Beijing
// data set /stubdata/transit.json (stations, bus lines, places), shared with the backend
// replacement.
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class TransitData {

    public static final class Station {
        public String id;
        public String name;
        public String district;
        public double lat;
        public double lng;
    }

    public static final class Line {
        public String id;
        public String name;
        public String shortName;
        public String type;
        public List<String> stations;
        public String firstBus;
        public String lastBus;
        public double price;
        public int intervalMin;
        public double speedKmh;
    }

    public static final class Place {
        public String id;
        public String name;
        public String address;
        public String district;
        public String category;
        public double lat;
        public double lng;
        public String tel;
    }

    public String city;
    public String citycode;
    public String adcode;
    public String province;
    public List<Station> stations;
    public List<Line> lines;
    public List<Place> places;

    private static TransitData data;

    public static synchronized TransitData get() {
        if (data == null) {
            try (InputStream in = TransitData.class.getResourceAsStream("/stubdata/transit.json")) {
                data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), TransitData.class);
            } catch (Exception e) {
                throw new IllegalStateException("cannot read /stubdata/transit.json", e);
            }
        }
        return data;
    }

    public Station station(String id) {
        for (Station s : stations) if (s.id.equals(id)) return s;
        return null;
    }

    public List<Line> linesAt(String stationId) {
        List<Line> result = new ArrayList<>();
        for (Line l : lines) if (l.stations.contains(stationId)) result.add(l);
        return result;
    }

    /** True for a blank city or one naming the data set's city (name with or without 市, city code, adcode). */
    public boolean cityMatches(String c) {
        if (c == null || c.trim().isEmpty()) return true;
        String bare = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        c = c.trim();
        return c.startsWith(bare) || c.equals(citycode) || c.equals(adcode);
    }

    /** Straight-line (great-circle) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
