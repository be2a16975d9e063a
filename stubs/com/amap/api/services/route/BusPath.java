// Stand-in for AMap's com.amap.api.services.route.BusPath (AMap's search SDK needs AMap's
// servers): one bus route: its steps, total duration (seconds), ridden distance and walked
// distance (metres). Parcelable so it travels in Bundles. Written from the app's callers.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusPath implements Parcelable {
    private final List<BusStep> steps;
    private final long duration;
    private final float busDistance;
    private final int walkDistance;

    public BusPath(List<BusStep> steps, long duration, float busDistance, int walkDistance) {
        this.steps = steps;
        this.duration = duration;
        this.busDistance = busDistance;
        this.walkDistance = walkDistance;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public long getDuration() {
        return duration;
    }

    public float getBusDistance() {
        return busDistance;
    }

    public int getWalkDistance() {
        return walkDistance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(steps);
        dest.writeLong(duration);
        dest.writeFloat(busDistance);
        dest.writeInt(walkDistance);
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new BusPath(in.createTypedArrayList(BusStep.CREATOR), in.readLong(), in.readFloat(), in.readInt());
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
