/*
 * Fetches sun and moon data for one city on today's date. Both requests are built from the same
 * parameter map and run side by side. Each posts its own result through postSuccessful, so a
 * listener gets two results of different types in whichever order the responses arrive.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.model.BaseModel
import cn.torretia.newmymvpkotlin.tool.TimeStampTool
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager

class SunModel : BaseModel<Any>(){

    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)

        var cityname = map.get("0").toString()

        var haMap = PublicApiConst.getBaseHaMap()
        haMap.set("location",cityname)
        // The date comes from the current clock, so the day asked for follows the device's time.
        haMap.set("date", TimeStampTool.getTimeDateString(System.currentTimeMillis(), TimeStampTool.formatHttp))

        var sunCall = PublicRetrofitManager.apiRequest.getSun(PublicApiConst.getRequestBody(haMap))
        addCall(sunCall)
        sunCall.enqueue(PublicRequsetCallBack({
            postSuccessful(it)
        },{ msg ->
            postMessage(msg)
        }))

        var moonCall = PublicRetrofitManager.apiRequest.getMoon(PublicApiConst.getRequestBody(haMap))
        addCall(moonCall)
        moonCall.enqueue(PublicRequsetCallBack({
            postSuccessful(it)
        },{ msg ->
            postMessage(msg)
        }))
    }

}
