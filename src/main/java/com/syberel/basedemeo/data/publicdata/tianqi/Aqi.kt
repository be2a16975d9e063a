package com.syberel.basedemeo.data.publicdata.tianqi

//空气质量
data class Aqi(
    val quality: String//空气质量等级
)
