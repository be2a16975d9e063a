/*
 * Station with coordinates, distance and lines; busInfo is mutable and nullable, settable after
 * construction.
 */
package com.syberel.basedemeo.data

data class StationsListData(
    val lng: Double,
    val distance: Int,
    val station: String,
    val lines: List<String>?,
    val lat: Double,
    var busInfo: PublicTransitSingleData?
)
