/*
 * Holds one bus line with its city name, station name text and a latitude/longitude pair, and
 * makes it Parcelable. The Parcel constructor reads fields in the exact order writeToParcel writes
 * them, and CREATOR lets the platform rebuild instances.
 */
package com.syberel.basedemeo.data

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.busline.BusLineItem

data class BusCollectionData(
    var id:Long=0,
    val cityName:String,
    val stationsName:String,
    val singleData:BusLineItem,
    val latitude: Double,
    val longitude: Double
) : Parcelable{

    /**
     * Reads fields in the same order writeToParcel writes them. A null string becomes the text
     * "null" through toString, and a null BusLineItem throws at the `!!`.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        cityName = parcel.readString().toString(),
        stationsName = parcel.readString().toString(),
        singleData = parcel.readParcelable(BusLineItem::class.java.classLoader)!!,
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble()
    )

    /**
     * This order must match the Parcel constructor, or every later field is read wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(cityName)
        dest.writeString(stationsName)
        dest.writeParcelable(singleData, flags)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusCollectionData> {
        override fun createFromParcel(parcel: Parcel): BusCollectionData {
            return BusCollectionData(parcel)
        }

        override fun newArray(size: Int): Array<BusCollectionData?> {
            return arrayOfNulls(size)
        }
    }

}
