/*
 * Holds sunrise and sunset strings with update time, link, and a nested Refer.
 */
package com.syberel.basedemeo.data

data class SunData(
    var fxLink: String,
    var sunrise: String,
    var refer: Refer,
    var sunset: String,
    var updateTime: String
)
