/*
 * Groups the hot cities with the full city list in one object.
 */
package com.syberel.basedemeo.data

data class CityListData(val hotList: List<CityData>,//热门城市列表
                        val charList: CharListData)//城市列表
