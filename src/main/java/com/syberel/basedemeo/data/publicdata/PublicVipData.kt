/*
 * Holds one VIP goods record as mutable properties; as a data class it gets value-based equality,
 * copy and toString.
 */
package com.syberel.basedemeo.data.publicdata

data class PublicVipData(
    var id: Long,
    var goodsType: Int,
    var title: String,
    var subTitle: String,
    var orgPrice: Double,
    var disPrice: Double,
    var recommend: Int,
    var sort: Int,
    var expDateStr: String,
    var expTimes: Int,
    var signalMark: String,
    var adType: Int,
    var createTime: String
)
