package com.syberel.basedemeo.data.publicdata.tianqi

/**
 * Night part of a day; templow is an integer as text.
 */
data class Night(
    val templow: String,//最低温度
    val winddirect: String,//风向
    val windpower: String//风力
)
