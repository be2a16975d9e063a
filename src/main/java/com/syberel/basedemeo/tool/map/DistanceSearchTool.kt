/*
 * Measures the distance between two points clicked on an AMap and marks it on the map. While
 * measuring is on, the first click becomes the origin and gets a start marker. The second click
 * becomes the destination, draws a line between the two points and starts an asynchronous distance
 * search. When the search answers, a marker labelled with the distance goes at the destination,
 * and the origin, destination and point list are reset. The next click then begins a new
 * measurement and hides the earlier markers and lines.
 */
package com.syberel.basedemeo.tool.map

import android.app.Activity
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch
import com.syberel.basedemeo.databinding.ItemMarkerBinding
import com.syberel.basedemeo.tool.BitmapTool

class DistanceSearchTool(context: Activity, private val map: AMap) : DistanceSearch.OnDistanceSearchListener {

    private val distanceSearch: DistanceSearch
    /**
     * Markers and polylines are kept so that they can be hidden later; dataList holds only the
     * clicked points of the current measurement.
     */
    private val dataListMarker = mutableListOf<Marker>()
    private val dataListPolyline = mutableListOf<Polyline>()
    private val dataList = mutableListOf<LatLng>()
    private var originsLatLonPoint: LatLonPoint? = null
    private var destinationLatLonPoint: LatLonPoint? = null
    private var isOpenDistance = false
    private val binding: ItemMarkerBinding = ItemMarkerBinding.inflate(context.layoutInflater)

    init {
        distanceSearch = DistanceSearch(context)
        distanceSearch.setDistanceSearchListener(this)
        // Clicks are ignored unless measuring was switched on through setOpenDistance.
        map.setOnMapClickListener {
            if (isOpenDistance) {
                addLatLonPoint(it)
            }
        }
    }

    private fun addLatLonPoint(data: LatLng) {
        val point = LatLonPoint(data.latitude, data.longitude)
        if (originsLatLonPoint == null) {
            originsLatLonPoint = point
        } else {
            // The destination is set before protract runs, so protract draws the line instead of a
            // new start marker.
            destinationLatLonPoint = point
            this.distanceQuery()
        }
        protract(data)
    }

    /**
     * Toggles measuring and returns the new state.
     */
    fun setOpenDistance(): Boolean {
        isOpenDistance = !isOpenDistance
        return isOpenDistance
    }

    /**
     * Switching off keeps any origin already picked, so after switching on again the next click
     * becomes its destination.
     */
    fun setOffDistance() {
        isOpenDistance = false
    }

    /**
     * Hides and forgets the drawn markers and lines but leaves the origin and destination points
     * as they are.
     */
    fun clearData() {
        dataListMarker.forEach {
            it.isVisible = false
        }
        dataListPolyline.forEach {
            it.isVisible = false
        }
        dataListMarker.clear()
        dataListPolyline.clear()
        dataList.clear()
    }

    private fun protract(data: LatLng) {
        // A new start point hides the previous measurement
        if (originsLatLonPoint != null && destinationLatLonPoint == null) {
            dataListMarker.forEach {
                it.isVisible = false
            }
            dataListPolyline.forEach {
                it.isVisible = false
            }
            dataListMarker.clear()
            dataListPolyline.clear()
        }
        dataList.add(data)
        if (originsLatLonPoint != null && destinationLatLonPoint == null) {
            // Only the first click gets the "起始" marker; the destination is labelled with the
            // distance once the search answers.
            val marker = map.addMarker(getMarkerOptions("起始", data))
            dataListMarker.add(marker)
        }
        if (destinationLatLonPoint != null) {
            // After a completed reset, dataList holds just the origin and this destination, which
            // gives a single segment.
            val polyline = map.addPolyline(PolylineOptions().addAll(dataList).width(5f).color(Color.argb(255, 1, 1, 1)))
            dataListPolyline.add(polyline)
        }
    }

    /**
     * The title and the snippet both carry the text, and the icon is a bitmap that BitmapTool
     * draws from it.
     */
    private fun getMarkerOptions(title: String, data: LatLng): MarkerOptions {
        binding.tvTitle.text = title
        val markerOptions = MarkerOptions()
        markerOptions.position(data)
        markerOptions.title(title).snippet(title)
        markerOptions.draggable(false)
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapTool().createBitmap(
                    title
                )
            )
        )
        markerOptions.isFlat = true
        return markerOptions
    }

    private fun distanceQuery() {
        val distanceQuery = DistanceSearch.DistanceQuery()
        distanceQuery.origins = listOf(originsLatLonPoint)
        distanceQuery.destination = destinationLatLonPoint
        distanceQuery.type = 1
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery)
    }

    /**
     * One marker is added per distance result. The reset below runs even for a null result, so a
     * failed search still lets the next click start afresh.
     */
    override fun onDistanceSearched(result: DistanceResult?, code: Int) {
        result?.let { res ->
            res.distanceResults.forEach {
                if (destinationLatLonPoint != null) {
                    val markerOptions = getMarkerOptions(
                        it.distance.toString() + " m",
                        LatLng(destinationLatLonPoint!!.latitude, destinationLatLonPoint!!.longitude)
                    )
                    val marker = map.addMarker(markerOptions)
                    marker.isVisible = true
                    dataListMarker.add(marker)
                }
            }
        }
        originsLatLonPoint = null
        destinationLatLonPoint = null
        dataList.clear()
    }
}
