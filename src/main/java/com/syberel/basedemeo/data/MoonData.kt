/*
 * Mutable moon record; moonrise and moonset are nullable, and phases are a MoonPhaseData list.
 */
package com.syberel.basedemeo.data

data class MoonData(
    //月落时间
    var moonset: String?,
    var fxLink: String,
    var refer: Refer,
    //数据更新时间
    var updateTime: String,
    //月升时间
    var moonrise:String?,
    //月相状态
    var moonPhase: List<MoonPhaseData>,
) {
}
