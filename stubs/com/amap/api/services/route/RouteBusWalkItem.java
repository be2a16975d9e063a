// Stand-in for AMap's com.amap.api.services.route.RouteBusWalkItem (AMap's search SDK needs AMap's
// servers): a walk within a bus route, in whole metres and seconds. Parcelable (inside BusPath).
// Written from the app's callers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteBusWalkItem implements Parcelable {
    private final int distance;
    private final long duration;

    public RouteBusWalkItem(int distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeLong(duration);
    }

    public static final Creator<RouteBusWalkItem> CREATOR = new Creator<RouteBusWalkItem>() {
        @Override
        public RouteBusWalkItem createFromParcel(Parcel in) {
            return new RouteBusWalkItem(in.readInt(), in.readLong());
        }

        @Override
        public RouteBusWalkItem[] newArray(int size) {
            return new RouteBusWalkItem[size];
        }
    };
}
