/*
 * One station entry whose sid may be null and whose isArrive starts false.
 */
package com.syberel.basedemeo.data

data class StationsData(
    val bus_staname: String,
    val sid: String?,
    val lng_lat: String,
    var isArrive: Boolean = false
)
