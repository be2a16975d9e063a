package com.syberel.basedemeo.data

/**
 * One place of a city lookup; lat and lon arrive as text and are parsed where they are used.
 */
data class LocationData(
    val name: String,//城市名称
    val lat: String,//纬度
    val lon: String//经度
)
