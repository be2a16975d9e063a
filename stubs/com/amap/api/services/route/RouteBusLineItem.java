// Stand-in for AMap's com.amap.api.services.route.RouteBusLineItem (AMap's search SDK needs AMap's
// servers): one ride within a bus route: the line, where it is boarded and left, the stations
// passed between them, its duration (seconds) and distance (metres). Parcelable (inside BusPath).
// Written from the app's callers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

import java.util.List;

public class RouteBusLineItem implements Parcelable {
    private final String busLineName;
    private final BusStationItem departureBusStation;
    private final BusStationItem arrivalBusStation;
    private final List<BusStationItem> passStations;
    private final float duration;
    private final float distance;

    public RouteBusLineItem(String busLineName, BusStationItem departureBusStation, BusStationItem arrivalBusStation,
                            List<BusStationItem> passStations, float duration, float distance) {
        this.busLineName = busLineName;
        this.departureBusStation = departureBusStation;
        this.arrivalBusStation = arrivalBusStation;
        this.passStations = passStations;
        this.duration = duration;
        this.distance = distance;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public BusStationItem getDepartureBusStation() {
        return departureBusStation;
    }

    public BusStationItem getArrivalBusStation() {
        return arrivalBusStation;
    }

    /** The stations between departure and arrival, both excluded. */
    public List<BusStationItem> getPassStations() {
        return passStations;
    }

    public int getPassStationNum() {
        return passStations.size();
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineName);
        dest.writeParcelable(departureBusStation, flags);
        dest.writeParcelable(arrivalBusStation, flags);
        dest.writeTypedList(passStations);
        dest.writeFloat(duration);
        dest.writeFloat(distance);
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        @Override
        public RouteBusLineItem createFromParcel(Parcel in) {
            ClassLoader loader = BusStationItem.class.getClassLoader();
            return new RouteBusLineItem(in.readString(), in.readParcelable(loader), in.readParcelable(loader),
                    in.createTypedArrayList(BusStationItem.CREATOR), in.readFloat(), in.readFloat());
        }

        @Override
        public RouteBusLineItem[] newArray(int size) {
            return new RouteBusLineItem[size];
        }
    };
}
