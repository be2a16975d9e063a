/*
 * Result of one city lookup: a success flag, the place text and the stored coordinates.
 */
package com.syberel.basedemeo.tool.compass

data class LocationData(
    val isSucceed:Boolean,
    val city:String,
    val street:String,
    val latitude:Double,
    val longitude:Double,
    val altitude:Double,
)
