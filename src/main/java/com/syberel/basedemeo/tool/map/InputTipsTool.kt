/*
 * Fetches AMap input suggestions for typed text, across all cities, and delivers those that carry
 * coordinates to the DataCall as TipsData. One Inputtips instance is created on first use and
 * reused, and each setText swaps in a new query before starting an asynchronous request. Results
 * arrive in onGetInputtips. Once onDestroy clears the callback, replies that come in later are
 * dropped.
 */
package com.syberel.basedemeo.tool.map

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.torretia.newmymvpkotlin.myinterface.DataCall

import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.syberel.basedemeo.data.TipsData

class InputTipsTool(private val activity: Activity,private var dataCall: DataCall<List<TipsData>>?): Inputtips.InputtipsListener,
    DefaultLifecycleObserver {
    /**
     * Built lazily with this object as listener, so the first setText creates it and later calls
     * reuse it.
     */
    private val inputTips: Inputtips by lazy { Inputtips(activity, this) }

    fun setText(text:String){
        // The city is null and cityLimit is false, so suggestions are not tied to one city.
        inputTips.query = InputtipsQuery(text, null).apply {
            cityLimit = false
        }
        inputTips.requestInputtipsAsyn()
    }

    /**
     * A null list posts nothing. If every tip lacks a point, an empty list is still posted.
     */
    override fun onGetInputtips(tips: MutableList<Tip>?, rcode: Int) {
        if (tips != null) {
            val array = ArrayList<TipsData>()
            for (tip in tips){
                // The tip's district, not a city name, fills the cityName field.
                val city = tip.district
                val name = tip.name
                // Tips without a point (a category or bus-line tip) are left out.
                if (tip.point == null) continue
                val lat = tip.point.latitude
                val lng = tip.point.longitude
                array.add(TipsData(cityName = city, name = name, latitude = lat, longitude = lng))
            }
            dataCall?.postData(array)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dataCall = null
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }
}
