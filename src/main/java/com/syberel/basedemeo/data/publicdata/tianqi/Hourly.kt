package com.syberel.basedemeo.data.publicdata.tianqi

/**
 * One hour of the forecast; time is "HH:mm", img the weather icon code as text.
 */
data class Hourly(
    val time: String,//时间
    val weather: String,//天气
    val temp: String,//温度
    val img: String//天气图标
)
