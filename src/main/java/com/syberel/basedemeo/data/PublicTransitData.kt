/*
 * Transit stop record that Android can pass between components inside a Parcel. writeToParcel
 * writes the seven fields in a fixed order, and the Parcel constructor reads them back in that
 * same order, so both must change together. The CREATOR companion gives the platform its entry
 * point for rebuilding instances and arrays.
 */
package com.syberel.basedemeo.data

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.busline.BusStationItem

data class PublicTransitData(
    val xydistance: Double,
    val lng: Double,
    val title: String,
    val citys: String,
    val buslist: List<String>,
    val lat: Double,
    var singleDataList:List<BusStationItem>
): Parcelable {
    /**
     * Reads fields in writeToParcel's order. toString turns a null string into the text "null",
     * and !! throws if a list comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.createTypedArrayList(BusStationItem.CREATOR)!!){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.xydistance)
        parcel.writeDouble(this.lng)
        parcel.writeString(this.title)
        parcel.writeString(this.citys)
        parcel.writeStringList(this.buslist)
        parcel.writeDouble(this.lat)
        parcel.writeTypedList(this.singleDataList)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<PublicTransitData> {
        override fun createFromParcel(parcel: Parcel): PublicTransitData {
            return PublicTransitData(parcel)
        }

        override fun newArray(size: Int): Array<PublicTransitData?> {
            return arrayOfNulls(size)
        }
    }
}
