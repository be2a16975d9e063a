/*
 * Serializable place record; omitting id stamps construction milliseconds, so otherwise-equal
 * instances usually compare unequal.
 */
package com.syberel.basedemeo.data

import java.io.Serializable

data class TipsData(
    val cityName: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val id: Long = System.currentTimeMillis()
) : Serializable
