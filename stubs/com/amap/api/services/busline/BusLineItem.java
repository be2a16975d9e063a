// Stand-in for AMap's com.amap.api.services.busline.BusLineItem (AMap's search SDK needs AMap's
// servers): one bus line of the data set /stubdata/transit.json. Parcelable for Bundles, and only
// plain fields so the app can store it with Gson; first/last bus are kept as "HH:mm" and read back
// as today's date at that time. Written from the app's callers.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.TransitData;

import java.util.Calendar;
import java.util.Date;

public class BusLineItem implements Parcelable {
    private String busLineId;
    private String busLineName;
    private String terminalStation;
    private String firstBusTime;
    private String lastBusTime;

    public BusLineItem(String busLineId, String busLineName, String terminalStation,
                       String firstBusTime, String lastBusTime) {
        this.busLineId = busLineId;
        this.busLineName = busLineName;
        this.terminalStation = terminalStation;
        this.firstBusTime = firstBusTime;
        this.lastBusTime = lastBusTime;
    }

    /** The line heading for its last station, or for its first when stationId is the last one. */
    static BusLineItem of(TransitData.Line line, String stationId) {
        TransitData data = TransitData.get();
        String last = line.stations.get(line.stations.size() - 1);
        String terminal = last.equals(stationId) ? line.stations.get(0) : last;
        return new BusLineItem(line.id, line.name, data.station(terminal).name, line.firstBus, line.lastBus);
    }

    /**
     * The line on its way back, heading for its first station: AMap keeps it as a line of its own,
     * with its own id (here the line's id with "-2") and its terminals swapped in the name.
     */
    static BusLineItem back(TransitData.Line line) {
        TransitData data = TransitData.get();
        String first = data.station(line.stations.get(0)).name;
        String last = data.station(line.stations.get(line.stations.size() - 1)).name;
        return new BusLineItem(line.id + "-2", line.shortName + "(" + last + "--" + first + ")", first,
                line.firstBus, line.lastBus);
    }

    public String getBusLineId() {
        return busLineId;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public String getTerminalStation() {
        return terminalStation;
    }

    public Date getFirstBusTime() {
        return today(firstBusTime);
    }

    public Date getLastBusTime() {
        return today(lastBusTime);
    }

    private static Date today(String hhmm) {
        if (hhmm == null || !hhmm.matches("\\d{1,2}:\\d{2}")) return null;
        String[] parts = hhmm.split(":");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    @Override
    public String toString() {
        return busLineName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineId);
        dest.writeString(busLineName);
        dest.writeString(terminalStation);
        dest.writeString(firstBusTime);
        dest.writeString(lastBusTime);
    }

    public static final Creator<BusLineItem> CREATOR = new Creator<BusLineItem>() {
        @Override
        public BusLineItem createFromParcel(Parcel in) {
            return new BusLineItem(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public BusLineItem[] newArray(int size) {
            return new BusLineItem[size];
        }
    };
}
