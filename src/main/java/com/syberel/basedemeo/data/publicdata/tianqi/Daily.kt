package com.syberel.basedemeo.data.publicdata.tianqi

/**
 * One day of the forecast; date is "yyyy-MM-dd".
 */
data class Daily(
    val date: String,//日期
    val week: String,//星期
    val day: Day,//白天
    val night: Night//夜间
)
