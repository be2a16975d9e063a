// Stand-in for AMap's com.amap.api.services.route.BusStep (AMap's search SDK needs AMap's
// servers): one step of a bus route: an optional walk, then the ride (none on the last walk).
// Parcelable (inside BusPath). Written from the app's callers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusStep implements Parcelable {
    private final RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines;

    public BusStep(RouteBusWalkItem walk, List<RouteBusLineItem> busLines) {
        this.walk = walk;
        this.busLines = busLines;
    }

    /** Null when the step starts where the last ride ended. */
    public RouteBusWalkItem getWalk() {
        return walk;
    }

    public List<RouteBusLineItem> getBusLines() {
        return busLines;
    }

    /** The step's ride, null on the final walk. */
    public RouteBusLineItem getBusLine() {
        return busLines.isEmpty() ? null : busLines.get(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(walk, flags);
        dest.writeTypedList(busLines);
    }

    public static final Creator<BusStep> CREATOR = new Creator<BusStep>() {
        @Override
        public BusStep createFromParcel(Parcel in) {
            RouteBusWalkItem walk = in.readParcelable(RouteBusWalkItem.class.getClassLoader());
            return new BusStep(walk, in.createTypedArrayList(RouteBusLineItem.CREATOR));
        }

        @Override
        public BusStep[] newArray(int size) {
            return new BusStep[size];
        }
    };
}
