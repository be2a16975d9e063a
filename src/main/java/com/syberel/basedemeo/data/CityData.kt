package com.syberel.basedemeo.data

//城市信息
data class CityData(val id: Int,//id
                    val name: String,//城市中文名
                    val enName: String,//英文名
                    val cityCode: String,//城市代码
                    val firstChar: String,//中文首字母
                    val isHot: Int,//是否热门（1.是；0.否）
                    val inFlag: Int)//营运标志（1.在营；0.未营）
