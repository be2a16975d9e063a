/*
 * Starts an asynchronous AMap POI search by keyword, category and city, optionally limited to a
 * circle around a given position, with this object as its own listener. The list callback has no
 * body. A single-item callback logs any non-null item.
 */
package com.syberel.basedemeo.tool.map

import android.content.Context

import cn.torretia.newmymvpkotlin.tool.showLog

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

class PoiSearchTool(private val context: Context): PoiSearch.OnPoiSearchListener {

    /**
     * city 城市编号
     * ctgr 搜索类型
     * keyWord 搜索匹配关键词
     * latitude,longitude:当前位置纬度/经度
     */
    @Throws(AMapException::class)
    fun poiSearch(city:String,ctgr:String = "公交车站",keyWord:String ="" ,latitude: Double = 0.0,longitude:Double = 0.0){
        // With the defaults the keyword is empty and the category is bus stations.
        val query = PoiSearch.Query(keyWord, ctgr, city)
        query.pageSize = 10// 设置每页最多返回多少条poiitem
        query.pageNum = 1// 设置查询页码
        val poiSearch = PoiSearch(context, query)
        // Zero stands for no position: if either coordinate is exactly 0.0, no bound is set and
        // the search covers the whole city.
        if (latitude != 0.0 && longitude != 0.0){
            // For example, (31.2, 121.4) limits results to within 1000 meters of that point.
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(latitude,longitude), 1000);//设置周边搜索的中心点以及区域
        }
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()// 异步搜索
    }
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {

    }

    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {
        // Null items are skipped, so only real results are logged.
        if (item != null) {
            showLog(item.toString(),"UUUUUUUUUUUUUUUU2")
        }
    }
}
