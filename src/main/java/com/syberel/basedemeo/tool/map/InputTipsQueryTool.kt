/*
 * Runs an asynchronous AMap POI keyword search within one city and turns each returned POI into a
 * TipsData, handing the list to the DataCall. Each setQueryText call builds its own query and
 * PoiSearch and registers this object as the listener, so results come back through onPoiSearched.
 * As a lifecycle observer it clears the callback on destroy, and results that arrive later are
 * dropped.
 */
package com.syberel.basedemeo.tool.map

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.torretia.newmymvpkotlin.myinterface.DataCall

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.syberel.basedemeo.data.TipsData

class InputTipsQueryTool(private val activity: Activity, private var dataCall: DataCall<List<TipsData>>?): PoiSearch.OnPoiSearchListener,DefaultLifecycleObserver {
    fun setQueryText(text:String,city:String){
        // The category argument is null, so only the text and the city shape the search.
        val query = PoiSearch.Query(text, null, city)
        // Only the first page is fetched, so at most 10 POIs reach the callback per query.
        query.pageSize = 10
        val poiSearch = PoiSearch(activity, query)
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    /**
     * A null result posts nothing, whatever rcode is; a result with no POIs posts an empty list.
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        if (result != null){
            val array = ArrayList<TipsData>()
            for (tip in result.pois){
                val city = tip.cityName
                val name = tip.title
                val lat = tip.latLonPoint.latitude
                val lng = tip.latLonPoint.longitude
                array.add(TipsData(cityName = city, name = name, latitude = lat, longitude = lng))
            }
            // The safe call skips delivery once onDestroy has set dataCall to null.
            dataCall?.postData(array)
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rcode: Int) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        dataCall = null
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }
}
