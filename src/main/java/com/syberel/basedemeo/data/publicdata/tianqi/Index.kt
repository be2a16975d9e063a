package com.syberel.basedemeo.data.publicdata.tianqi

//生活指数
data class Index(
    val iname: String,//指数名称
    val ivalue: String,//指数等级
    val detail: String//建议
)
