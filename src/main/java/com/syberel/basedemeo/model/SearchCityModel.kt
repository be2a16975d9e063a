/*
 * Fetches city data for the search screen in one of two modes, chosen by the request map. Mode
 * true posts the whole city list straight through postSuccessful. Mode false looks up the typed
 * name, then chains a forecast request for the first match. That second path writes into
 * WeatherModel's static cache and reports back over EventBus instead of postSuccessful, so the
 * order is lookup, cache write, then event.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.tool.showToast
import com.syberel.basedemeo.activity.SearchCityActivity
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager
import com.syberel.basedemeo.data.CityListData
import com.syberel.basedemeo.data.GetCityData

class SearchCityModel : BaseModel<CityListData>() {

    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)

        // "0": true loads the city list, false looks up the city in "1"
        if(map.get("0") as Boolean){
            var haMap = PublicApiConst.getBaseHaMap()
            haMap.set("inFlag",0)

            var pubcall = PublicRetrofitManager.apiRequest.getCityList(PublicApiConst.getRequestBody(haMap))
            addCall(pubcall)
            pubcall.enqueue(PublicRequsetCallBack({
                postSuccessful(it)
            },{ msg ->
                postMessage(msg)
            }))

        }else{
            var haMap = PublicApiConst.getBaseHaMap()
            haMap.set("location",map.get("1").toString())

            var pubcall = PublicRetrofitManager.apiRequest.getQueryCity(PublicApiConst.getRequestBody(haMap))
            addCall(pubcall)
            pubcall.enqueue(PublicRequsetCallBack({
                // Only the first match is used later, so an empty list stops here with a toast
                // instead of reaching getWeather.
                if(it.location!=null&&it.location.isNotEmpty()){
                    getWeather(it)
                }else{
                    showToast("没有这个城市呢,换一个城市查询吧。")
                }
            },{ msg ->
                postMessage(msg)
            }))
        }

    }


    private fun getWeather(data: GetCityData){
        var haMap = PublicApiConst.getBaseHaMap()
        haMap.set("city",data.location.get(0).name)

        var callwea = PublicRetrofitManager.apiRequest.getWeatherForecast(PublicApiConst.getRequestBody(haMap))
        addCall(callwea)
        callwea.enqueue(PublicRequsetCallBack({
            // The forecast is cached before the event is posted, so WeatherModel.getData for this
            // name answers from memory without a new request.
            WeatherModel.mapCityData.set(data.location.get(0).name,it)
            EventBus.postData(EventBusData(data,SearchCityActivity::class.java.name,true))
        },{ msg ->
            postMessage(msg)
        }))
    }
}
