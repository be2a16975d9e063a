/*
 * Immutable record of seven strings, nested as lineinfo inside PublicTransitSingleData.
 */
package com.syberel.basedemeo.data

data class LineinfoData(
    val fir_time: String,
    val sta_sta: String,
    val end_sta: String,
    val other_lineid: String,
    val end_time: String,
    val bus_money: String,
    val bus_staname: String
)
