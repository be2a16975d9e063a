/*
 * Starts an asynchronous bus line search by line id in a given city, asking for the first page of
 * up to 100 results, with this object as the listener.
 */
package com.syberel.basedemeo.tool.map

import android.content.Context
import com.amap.api.services.busline.BusLineQuery
import com.amap.api.services.busline.BusLineResult
import com.amap.api.services.busline.BusLineSearch
import com.amap.api.services.core.AMapException

class BusLineQueryTool(private val context: Context) : BusLineSearch.OnBusLineSearchListener {

    /**
     * Declared so that Java callers see the AMapException that the search setup may throw.
     */
    @Throws(AMapException::class)
    fun busLineQuery(search: String, cityCode: String) {
        val query = BusLineQuery(search, BusLineQuery.SearchType.BY_LINE_ID, cityCode)
        query.pageSize = 100
        query.pageNumber = 0
        val busLineSearch = BusLineSearch(context, query)
        busLineSearch.setOnBusLineSearchListener(this)
        busLineSearch.searchBusLineAsyn()
    }


    override fun onBusLineSearched(result: BusLineResult?, code: Int) {
    }
}
