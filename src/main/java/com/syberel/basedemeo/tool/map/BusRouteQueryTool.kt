/*
 * Runs an asynchronous public transit route search and hands the resulting BusPath list to a
 * callback, optionally filtered by the strategy named in type. Call setCallBack before
 * busRouteQuery, because results that arrive with no callback are dropped; stop clears the
 * callback to get that same effect. onBusRouteSearched chooses the filter. Each filter sums walk
 * or bus line figures per path, compares the sum with the average or maximum over all paths, and
 * invokes the callback once with the paths it keeps.
 */
package com.syberel.basedemeo.tool.map

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult

/**
 * An empty type or the route label passes every path unfiltered; a value matching none of the
 * checked labels leads to no callback at all.
 */
class BusRouteQueryTool(private val context: Context, private val type: String = "") :
    RouteSearch.OnRouteSearchListener {

    private var callBack: ((data: List<BusPath>) -> Unit)? = null

    fun setCallBack(callBack: (data: List<BusPath>) -> Unit) {
        this.callBack = callBack
    }

    /**
     * mode and nightFlag go into BusRouteQuery unchanged, and each call builds a new RouteSearch.
     */
    fun busRouteQuery(
        startLatLonPoint: LatLonPoint,
        endLatLonPoint: LatLonPoint,
        city: String,
        mode: Int = 3,
        nightFlag: Int = 0
    ) {
        val fromAndTo = RouteSearch.FromAndTo(
            startLatLonPoint, endLatLonPoint
        )
        val busRouteQuery = RouteSearch.BusRouteQuery(fromAndTo, mode, city, nightFlag)
        val routeSearch =
            RouteSearch(context)
        routeSearch.setRouteSearchListener(this)
        routeSearch.calculateBusRouteAsyn(busRouteQuery)
    }

    fun stop() {
        callBack = null
    }

    /**
     * A null result gets no callback. An empty path list is passed straight through, which also
     * keeps the filters below from dividing by a path count of zero.
     */
    override fun onBusRouteSearched(result: BusRouteResult?, code: Int) {
        result?.let {
            if (it.paths.size == 0) {
                callBack?.invoke(it.paths)
            } else {
                if (type.isEmpty() || type == "路线") {
                    callBack?.invoke(it.paths)
                } else {
                    if (type == "时间短") {
                        typeTimeFew(it.paths)
                    }
                    if (type == "步行少") {
                        typeWalkFew(it.paths)
                    }
                    if (type == "换乘少") {
                        typeChangeFew(it.paths)
                    }
                }
            }
        }
    }

    // Keeps the routes whose total duration is not above the average
    private fun typeTimeFew(dataBusPathList: List<BusPath>) {
        val data = mutableListOf<BusPath>()
        // The sum over every step of every path, divided by the path count, gives the mean total
        // duration per path, with integer division. Example: durations of 600, 900 and 1500 give
        // 1000, so the first two paths are kept.
        var timeAve = 0L
        dataBusPathList.forEach { busPath ->
            busPath.steps.forEach {
                var time = 0L
                if (it.walk != null) {
                    time += it.walk.duration
                }
                it.busLines.forEach { bl ->
                    bl?.let { time += bl.duration.toLong() }
                }
                timeAve += time
            }
        }
        timeAve /= dataBusPathList.size
        dataBusPathList.forEach { busPath ->
            var time = 0L
            busPath.steps.forEach {
                if (it.walk != null) {
                    time += it.walk.duration
                }
                it.busLines.forEach { bl ->
                    bl?.let { time += bl.duration.toLong() }
                }
            }
            if (time <= timeAve) {
                data.add(busPath)
            }
        }
        callBack?.invoke(data)
    }

    // Keeps the routes whose summed walking distance is not above the average
    private fun typeWalkFew(dataBusPathList: List<BusPath>) {
        val data = mutableListOf<BusPath>()
        // This is the mean summed walking distance per path: walks of 200 and 400 give 300, so
        // only the first path is kept.
        var walkAve = 0.0
        dataBusPathList.forEach { busPath ->
            busPath.steps.forEach {
                if (it.walk != null) {
                    // Every walk segment counts, the one after the last ride included.
                    val walkDistance = it.walk.distance
                    walkAve += walkDistance.toDouble()
                }
            }
        }
        walkAve /= dataBusPathList.size
        dataBusPathList.forEach { busPath ->
            var walkDistance = 0.0
            busPath.steps.forEach {
                if (it.walk != null) {
                    walkDistance += it.walk.distance
                }
            }
            if (walkDistance <= walkAve) {
                data.add(busPath)
            }
        }
        callBack?.invoke(data)
    }

    // Drops the routes that need the highest number of bus lines, unless every route needs as many
    private fun typeChangeFew(dataBusPathList: List<BusPath>) {
        val data = mutableListOf<BusPath>()
        // Holds the largest bus line count among all paths, starting below any possible count of
        // zero.
        var busLineMax = -1
        // Example: paths using 1, 2 and 2 bus lines give a maximum of 2, so only the first path is
        // kept.
        dataBusPathList.forEach { busPath ->
            var busLineCount = 0
            busPath.steps.forEach {
                busLineCount += it.busLines.size
            }
            if (busLineMax < busLineCount) {
                busLineMax = busLineCount
            }
        }
        dataBusPathList.forEach { busPath ->
            var busLineCount = 0
            busPath.steps.forEach {
                busLineCount += it.busLines.size
            }
            // Every path tied for the maximum is dropped; if all paths share the same count none
            // is fewer, and all are passed on.
            if (busLineCount != busLineMax) {
                data.add(busPath)
            }
        }
        callBack?.invoke(if (data.isEmpty()) dataBusPathList else data)
    }

    /**
     * The drive, ride and walk callbacks are required by the listener interface and do nothing
     * here, since only bus searches are started.
     */
    override fun onDriveRouteSearched(result: DriveRouteResult?, code: Int) {

    }

    override fun onRideRouteSearched(result: RideRouteResult?, code: Int) {

    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, code: Int) {

    }
}
