// Stand-in for AMap's com.amap.api.services.help.InputtipsQuery (AMap's search SDK needs AMap's
// servers): the text (and optional city) of an input-tips request. Written from the app's callers.
package com.amap.api.services.help;

public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }

    public boolean getCityLimit() {
        return cityLimit;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
