package com.syberel.basedemeo.data

//直达的公交车总信息
data class BusesData(val distance:Int,//与请求坐标直线距离
                     val dis_stat:Int,//距离站点数量
                     val lating: String,//直线纬度（wgs84）
                     val longing: String,//直线经度（wgs84）
)
