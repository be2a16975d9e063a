/*
 * Searches bus stations by keyword in a city asynchronously and passes on only the stations that
 * at least one bus line serves. setDataCall returns the tool so that it can be chained before
 * startSearchData.
 */
package com.syberel.basedemeo.tool.map

import android.content.Context
import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch

class BusStationSearchTool(private val context: Context) : BusStationSearch.OnBusStationSearchListener {

    private var dataCall: ((data: List<BusStationItem>) -> Unit)? = null

    fun setDataCall(dataCall: (data: List<BusStationItem>) -> Unit): BusStationSearchTool {
        this.dataCall = dataCall
        return this
    }

    fun startSearchData(search: String, cityName: String) {
        val query = BusStationQuery(search, cityName)
        val busStationSearch = BusStationSearch(context, query)
        busStationSearch.setOnBusStationSearchListener(this)
        busStationSearch.searchBusStationAsyn()
    }

    /**
     * The callback runs only when the result is non-null and at least one station has bus lines.
     * Otherwise nothing is delivered, not even an empty list, and rCode is not checked.
     */
    override fun onBusStationSearched(result: BusStationResult?, rCode: Int) {
        result?.let { res ->
            val stations = mutableListOf<BusStationItem>()
            res.busStations.forEach { busStationItem ->
                if (busStationItem.busLineItems.size > 0) {
                    stations.add(busStationItem)
                }
            }
            if (stations.size > 0) {
                dataCall?.let { it(stations) }
            }
        }
    }

}
