package com.syberel.basedemeo.data

import java.io.Serializable

//常用地址数据
data class FrequentlyData(
    val id: Long,//数据库id
    var name: String,//地址名称
    var location: String,//地址坐标
    var tipsData: TipsData?//输入提示数据
):Serializable
