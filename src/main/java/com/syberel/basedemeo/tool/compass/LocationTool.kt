/*
 * Finds the device's city from location providers and a geocoder and reports it through
 * LocationInterface on the main thread. getLocationCity starts a Timer that polls every 500 ms for
 * a last-known fix and reverse-geocodes it with getCity. It posts either the city text or, after
 * numb polls without one, a fixed failure string. The mHandler callback cancels the timer, trims
 * the text around province and district markers, and posts a LocationData with the coordinates
 * saved from the latest fix. numb, the coordinates and timer are shared between the timer thread
 * and the main thread.
 */
package com.syberel.basedemeo.tool.compass

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import cn.torretia.newmymvpkotlin.tool.MyTimerTaskTool
import java.io.IOException
import java.util.Timer

class LocationTool(
    private val context: Context,
    private val locationInterface: LocationInterface
) {
    private var timer: Timer? = null
    internal var latitude = 0.0//纬度
    internal var longitude = 0.0//经度
    internal var altitude = 0.0//海拔
    /**
     * A fix is taken only when its accuracy value is below this number.
     */
    internal var accuracyCompare = System.currentTimeMillis()//定位精准度

    /**
     * Polls left before failure is reported; with polls at 0, 0.5, … s, the tenth poll runs about
     * 4.5 s after the start.
     */
    internal var numb = 10//超时时间
    @SuppressLint("MissingPermission")
    fun getLocationCity() {
        // Reset so that each new lookup gets the full poll count.
        numb = 10
        var location: Location? = null
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        //判断GPS是否可用
        if (!gps) {
            // With GPS off, an empty string is posted at once. The handler reports this as
            // success, since only the failure string sets isSucceed to false.
            val message = Message()
            message.obj = ""
            mHandler.sendMessage(message)
        } else {
            timer = Timer()
            // Runs with no initial delay, then every 500 ms on the Timer's thread, until setCancel
            // stops it.
            timer?.schedule(MyTimerTaskTool(action = {
                //获取所有可用的位置提供器
                val providers = locationManager.getProviders(true)
                for (provider in providers) {
                    if (provider != null) {
                        val lastKnown = locationManager.getLastKnownLocation(provider)
                        // A later provider with a qualifying fix replaces an earlier one. Because
                        // location lives outside the lambda, a fix from an earlier poll carries
                        // over.
                        if (lastKnown != null) if (lastKnown.accuracy < accuracyCompare) location = lastKnown
                    }
                }
                if (location != null) {
                    // Saved before geocoding, so a later timeout report still carries the last
                    // fix.
                    latitude = location!!.latitude
                    longitude = location!!.longitude
                    altitude = location!!.altitude
                    val city=getCity(location!!)
                    if (!TextUtils.isEmpty(city)){
                        val message = Message()
                        message.obj = city
                        mHandler.sendMessage(message)
                        // Ends only this poll; the timer keeps firing until the handler cancels
                        // it.
                        return@MyTimerTaskTool
                    }
                }
                numb -= 1
                if (numb <= 0) {
                    val message = Message()
                    message.obj = "获取定位失败(Failed to get targeting)"
                    mHandler.sendMessage(message)
                }
            }), 0, 500)
        }
    }

    /**
     * Returns the first non-empty place text derived from up to five geocoded addresses, or an
     * empty string.
     */
    internal fun getCity(location: Location): String {
        var city = ""
        val geocoder = Geocoder(context)
        // Asks for up to five addresses; the first yielding a non-empty city wins. A failed lookup
        // (no network, service error) gives none, and the next poll asks again.
        val locationList = try { geocoder.getFromLocation(location.latitude, location.longitude, 5) } catch (e: IOException) { null }
        if (locationList != null && locationList.size > 0) {
            for (address in locationList) {
                if (address != null) {
                    // When the first address line is "中国", the second line is used, falling back
                    // to locality.
                    city = if (address.getAddressLine(0) == "中国") {
                        address.getAddressLine(1) ?: address.locality ?: ""
                    } else {
                        // Otherwise the text before the street or feature name is kept; for
                        // example, "Springfield Main St 5" with thoroughfare "Main St" gives index
                        // 12 and "Springfield ".
                        city = address.getAddressLine(0)
                        if (TextUtils.isEmpty(address.thoroughfare)&&TextUtils.isEmpty(address.featureName)){
                            address.locality ?: ""
                        }else{
                            try {
                                var index=-1
                                if (!TextUtils.isEmpty(address.thoroughfare)){
                                    index=city.indexOf(address.thoroughfare)
                                }
                                if (index<0&&!TextUtils.isEmpty(address.featureName)){
                                    index=city.indexOf(address.featureName)
                                }
                                // No match falls back to locality, a match at index 0 keeps the
                                // whole line, and any later match keeps the prefix.
                                if (index<0){
                                    city=address.locality ?: ""
                                }
                                if (index>0){
                                    city=city.substring(0,index)
                                }
                                city
                            }catch (e:Exception){
                                address.locality ?: ""
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(city))
                        break
                }
            }
        }
        return city
    }

    /**
     * Runs on the main looper, so postData is called on the main thread. It cancels polling first
     * so that no further messages follow this result.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            setCancel()
            val mStrLocation = msg.obj as String
            var streetStr = ""
            var cityStr = ""
            val provinceIndex = mStrLocation.indexOf("省")
            val cityIndex = mStrLocation.indexOf("市")
            val districtIndex = mStrLocation.indexOf("区")
            val countyIndex = mStrLocation.indexOf("县")

            val isSucceed=mStrLocation != "获取定位失败(Failed to get targeting)"
            // Text after the province marker is kept up to and including the district or county
            // marker. For example, "A省B市C区D路" gives substring(2, 6), which is "B市C区".
            if (provinceIndex !=-1&&cityIndex !=-1&&provinceIndex < cityIndex) {
                if (districtIndex !=-1){
                    cityStr = mStrLocation.substring(provinceIndex + 1, districtIndex + 1)
                }else if (countyIndex!=-1){
                    cityStr = mStrLocation.substring(provinceIndex + 1, countyIndex + 1)
                }else{
                    cityStr = mStrLocation.substring(provinceIndex + 1, mStrLocation.length)
                }
                streetStr = cityStr

            } else {
                cityStr = mStrLocation
                streetStr = mStrLocation
            }
            locationInterface.postData(LocationData(isSucceed,cityStr,streetStr,latitude,longitude,altitude))
            numb = 10
        // Returning false lets the Handler's own handleMessage also see the message.
        false
        })


    /**
     * Cancels and clears the timer; a second call does nothing.
     */
    private fun setCancel() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }
}
