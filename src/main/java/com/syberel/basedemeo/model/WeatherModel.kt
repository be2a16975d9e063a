/*
 * Supplies a city's weather forecast, serving it from a shared cache when present and otherwise
 * fetching it and caching the response. The cache lives in the companion object, so every instance
 * reads the same map, and SearchCityModel also fills it after a city search.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.model.BaseModel
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager
import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean

class WeatherModel : BaseModel<WeatherBean>(){

    companion object{
        // weather cached by city name
        val mapCityData : HashMap<String, WeatherBean> = HashMap()
    }

    override fun getData(map: HashMap<String, Any>) {
        var cityname = map.get("0").toString()
        // A cache hit posts at once and sends no request, while a miss posts only after the
        // network callback.
        if(mapCityData.get(cityname)!=null){
            postSuccessful(mapCityData.get(cityname)!!)
        }else{
            var haMap = PublicApiConst.getBaseHaMap()
            haMap.set("city",map.get("0") as Any)

            var pubcall = PublicRetrofitManager.apiRequest.getWeatherForecast(PublicApiConst.getRequestBody(haMap))
            addCall(pubcall)
            pubcall.enqueue(PublicRequsetCallBack({
                mapCityData.set(cityname,it)
                postSuccessful(it)
            },{ msg ->
                postMessage(msg)
            }))
        }
    }

}
