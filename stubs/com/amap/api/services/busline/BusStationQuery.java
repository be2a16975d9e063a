// Stand-in for AMap's com.amap.api.services.busline.BusStationQuery (AMap's search SDK needs
// AMap's servers): a station name and a city. Written from the app's callers.
package com.amap.api.services.busline;

public class BusStationQuery {
    private final String queryString;
    private final String city;

    public BusStationQuery(String queryString, String city) {
        this.queryString = queryString;
        this.city = city;
    }

    public String getQueryString() {
        return queryString;
    }

    public String getCity() {
        return city;
    }
}
