/*
 * Pairs a center point with detailed data for each location point.
 */
package com.syberel.basedemeo.data

data class GetCityData(
    var id:Long = 0,//数据库id
    var isEdit:Boolean = false,
    val refer: Refer, //细视位置中心点坐标
    val location: List<LocationData>//每个位置点的详细数据
)
