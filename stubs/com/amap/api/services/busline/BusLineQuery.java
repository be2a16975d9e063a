// Stand-in for AMap's com.amap.api.services.busline.BusLineQuery (AMap's search SDK needs AMap's
// servers): a line id or name, the search type, a city and the page. Written from the app's callers.
package com.amap.api.services.busline;

public class BusLineQuery {

    public enum SearchType {
        BY_LINE_ID, BY_LINE_NAME
    }

    private final String queryString;
    private final SearchType category;
    private final String city;
    private int pageSize = 10;
    private int pageNumber = 0;

    public BusLineQuery(String queryString, SearchType category, String city) {
        this.queryString = queryString;
        this.category = category;
        this.city = city;
    }

    public String getQueryString() {
        return queryString;
    }

    public SearchType getCategory() {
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

    /** Pages count from 0. */
    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
