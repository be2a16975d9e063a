/*
 * Each getData call fetches two things: nearby bus stations for the coordinates under keys "1" and
 * "2", and the weather for the city under key "0". Weather results are cached in
 * WeatherModel.mapCityData, a map shared with WeatherModel, and are delivered to
 * PublicTransitFragment through EventBus rather than through postSuccessful. Station results reach
 * the base model one entry at a time, each only after BusStationSearchTool has found its lines.
 * The two requests run independently of each other, so their results can arrive in either order.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.model.BaseModel

import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager
import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.tool.map.BusStationSearchTool

class PublicTransitModel : BaseModel<PublicTransitData>() {
    private var cityName = ""
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        getNoUserQuery(
            map["1"].toString(),
            map["2"].toString()
        )
        // cityName is a field that the next getData call overwrites, so the success callback
        // below caches under this call's request city instead.
        cityName = map["0"].toString()
        // A forecast already cached for this city is reused and posted at once, with no network
        // call.
        val weatherBean = WeatherModel.mapCityData[cityName]
        if (weatherBean != null) {
            EventBus.postData(
                EventBusData(
                    weatherBean, PublicTransitFragment::class.java.name, true
                )
            )
        } else {
            val hashMap: HashMap<String?, Any> = PublicApiConst.getBaseHaMap()
            hashMap["city"] = cityName
            val mapToRequestBody = PublicApiConst.getRequestBody(hashMap)
            val call = PublicRetrofitManager.getApiRequest().getWeatherForecast(mapToRequestBody)
            addCall(call)
            call.enqueue(PublicRequsetCallBack(
                success = {
                    WeatherModel.mapCityData[hashMap["city"].toString()] = it
                    EventBus.postData(
                        EventBusData(
                            it, PublicTransitFragment::class.java.name, true
                        )
                    )
                },
                failure = { postMessage(it) }
            ))

        }
    }

    //未登录查询公交
    private fun getNoUserQuery(xylat: String, xylng: String) {
        val hashMap: HashMap<String?, Any> = PublicApiConst.getBaseHaMap()
        hashMap["xylat"] = xylat
        hashMap["xylng"] = xylng
        val mapToRequestBody = PublicApiConst.getRequestBody(hashMap)
        val call = PublicRetrofitManager.getApiRequest().getBus(mapToRequestBody)
        addCall(call)
        call.enqueue(
            PublicRequsetCallBack(
                success = {
                    for (data in it) {
                        // Each returned entry gets its own search tool, which needs activity to be
                        // set; otherwise this throws.
                        val tool = BusStationSearchTool(activity!!)
                        tool.setDataCall {
                            data.singleDataList = it
                            // Entries whose search yields an empty list are dropped; for example,
                            // three stations where one finds no lines give two postSuccessful
                            // calls.
                            if (data.singleDataList != null && it.isNotEmpty()) {
                                postSuccessful(data)
                            }
                        }
                        // The callback is registered before the search starts, so no result can
                        // arrive without a handler.
                        tool.startSearchData(data.title, data.citys)
                    }
                },
                failure = { postMessage(it) }
            )
        )
    }
}
