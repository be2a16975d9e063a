// Stand-in for AMap's com.amap.api.services.busline.BusStationItem (AMap's search SDK needs AMap's
// servers): a bus station by name with the lines that stop there. Parcelable for Bundles.
// Written from the app's callers.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A station name and its lines, written to a Parcel in the order CREATOR reads them; unlike AMap's
 * class it has no station id, position or city code.
 */
public class BusStationItem implements Parcelable {
    private final String busStationName;
    private final List<BusLineItem> busLineItems;

    public BusStationItem(String busStationName, List<BusLineItem> busLineItems) {
        this.busStationName = busStationName;
        this.busLineItems = busLineItems;
    }

    public String getBusStationName() {
        return busStationName;
    }

    public List<BusLineItem> getBusLineItems() {
        return busLineItems;
    }

    @Override
    public String toString() {
        return busStationName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busStationName);
        dest.writeTypedList(busLineItems);
    }

    public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
        @Override
        public BusStationItem createFromParcel(Parcel in) {
            String name = in.readString();
            ArrayList<BusLineItem> lines = in.createTypedArrayList(BusLineItem.CREATOR);
            return new BusStationItem(name, lines);
        }

        @Override
        public BusStationItem[] newArray(int size) {
            return new BusStationItem[size];
        }
    };
}
