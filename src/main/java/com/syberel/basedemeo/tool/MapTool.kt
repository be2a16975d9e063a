/*
 * Wraps an AMap MapView to show the device location, recentre the camera on each location fix, and
 * mark a chosen point with a circle. The setters return the instance so calls can chain, and
 * setLocationChangedCall and setZoomTo should come before startLocation so the first fix already
 * uses them. The location client reports back through onLocationChanged, which stores the fix,
 * hands it to the callback and moves the camera. As a lifecycle observer it forwards resume, pause
 * and destroy to the MapView, and onDestroy clears aMap, so moveCamera throws if called after it.
 */
package com.syberel.basedemeo.tool

import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle

class MapTool(private val aMapView: MapView) :
    AMapLocationListener, DefaultLifecycleObserver {
    //高德地图
    private var aMap: AMap? = aMapView.map

    //返回数据
    private var dataCall: DataCall<AMapLocation>? = null

    //定位客户端
    private var mLocationClient: AMapLocationClient? = null

    //是否是卫星模式
    private var isSatellite = false

    /**
     * Zoom level for every camera move. Changing it through setZoomTo affects only later moves and
     * does not re-zoom the current view.
     */
    private var zoomTo: Float = 19.0f

    /**
     * Circles drawn by moveCamera. Each call hides and clears the earlier ones first, so the list
     * holds at most one circle.
     */
    private val dataListCircle = mutableListOf<Circle>()

    /**
     * The last successful fix, or null until a callback arrives with error code 0.
     */
    var mapLocation: AMapLocation? = null
        private set

    fun setZoomTo(zoomTo: Float): MapTool {
        this.zoomTo = zoomTo
        return this
    }

    /**
     * Needs aMap, so calling after onDestroy throws. Each call builds a new client and destroys
     * the old one. interval applies only when isOnceLocation is false.
     */
    fun startLocation(isMyLocationEnabled: Boolean = true, isOnceLocation: Boolean = true, interval: Long = 6000) {
        val tempMyLocationStyle = MyLocationStyle()
        //连续定位、蓝点随手机方向旋转，不移动到地图中心
        tempMyLocationStyle.myLocationType(5)
        aMap!!.myLocationStyle = tempMyLocationStyle
        aMap!!.isMyLocationEnabled = isMyLocationEnabled
        //2 卫星地图，1 普通地图
        aMap!!.mapType = if (isSatellite) 2 else 1
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(zoomTo))
        aMap!!.uiSettings.isMyLocationButtonEnabled = true

        // Destroys the previous client so that two clients do not both report to this listener.
        mLocationClient?.onDestroy()
        // Uses the application context so the client does not keep a reference to the activity.
        mLocationClient = AMapLocationClient(aMapView.context.applicationContext)
        val mLocationOption = AMapLocationClientOption()
        if (!isOnceLocation) {
            mLocationOption.interval = interval
        } else {
            mLocationOption.isOnceLocation = true
            // With the cache off, the single one-shot fix is a fresh reading rather than a cached
            // location.
            mLocationOption.isLocationCacheEnable = false
        }
        mLocationClient?.setLocationOption(mLocationOption)
        mLocationClient?.setLocationListener(this)
        mLocationClient?.startLocation()
    }

    fun setLocationChangedCall(dataCall: DataCall<AMapLocation>): MapTool {
        this.dataCall = dataCall
        return this
    }

    /**
     * Each call flips the mode, so two calls bring the map back to the normal type. It uses a safe
     * call, so it does nothing after onDestroy.
     */
    fun setMapType(): MapTool {
        isSatellite = !isSatellite
        aMap?.mapType = if (isSatellite) 2 else 1
        return this
    }

    fun moveCamera(latitude: Double, longitude: Double): MapTool {
        // Earlier circles are only made invisible and dropped from the list. They are not removed
        // from the map.
        dataListCircle.forEach { it.isVisible=false }
        dataListCircle.clear()
        val latLng= LatLng(latitude,longitude)
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomTo))

        // The radius is 60 metres, and alpha 120 of 255 makes both fill and stroke
        // semi-transparent.
        dataListCircle.add(aMap!!.addCircle(
            CircleOptions()
                .center(latLng)
                .radius(60.0)
                .fillColor(Color.argb(120,46,109,255))
                .strokeColor(Color.argb(120,46,109,255))
                .strokeWidth(15f)
        ))
        return this
    }


    override fun onLocationChanged(location: AMapLocation?) {
        // A failed location (non-zero error code) is neither stored nor passed on.
        location?.takeIf { it.errorCode == 0 }?.let {
            mapLocation=location
            dataCall?.postData(it)
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude), zoomTo
                )
            )
        }
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        aMapView.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        aMapView.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mLocationClient?.onDestroy()//销毁定位客户端，同时销毁本地定位服务
        // aMap is cleared before the view is destroyed, so later calls cannot reach the destroyed
        // map.
        aMap = null
        aMapView.onDestroy()
        super.onDestroy(owner)
    }


}
