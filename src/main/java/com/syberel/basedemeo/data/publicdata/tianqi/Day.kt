package com.syberel.basedemeo.data.publicdata.tianqi

/**
 * Daytime part of a day; temphigh and img are integers as text.
 */
data class Day(
    val weather: String,//天气
    val temphigh: String,//最高温度
    val img: String//天气图标
)
