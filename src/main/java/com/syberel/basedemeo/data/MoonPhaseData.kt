/*
 * Mutable record of one moon phase entry, with every field kept as a string.
 */
package com.syberel.basedemeo.data

data class MoonPhaseData(
    var illumination: String,
    //月相名称
    var name: String,
    var icon: String,
    var value: String,
    var fxTime: String
) {
}
