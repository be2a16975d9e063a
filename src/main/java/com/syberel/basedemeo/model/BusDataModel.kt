/*
 * Requests bus positions for one route, where key "0" gives the city and key "1" the bus number,
 * both sent as text inside the base parameter map. The call is registered with addCall before
 * enqueue, and its result or error goes to postSuccessful or postMessage.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.model.BaseModel

import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager
import com.syberel.basedemeo.data.PublicTransitSingleData

class BusDataModel : BaseModel<PublicTransitSingleData>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        val hashMap: HashMap<String?, Any> = PublicApiConst.getBaseHaMap()
        hashMap["city"] = map["0"].toString()
        hashMap["busNum"] = map["1"].toString()
        val mapToRequestBody = PublicApiConst.getRequestBody(hashMap)
        val call = PublicRetrofitManager.getApiRequest().getBusLocation(mapToRequestBody)
        addCall(call)
        call.enqueue(
            PublicRequsetCallBack(
                success = { postSuccessful(it) },
                failure = { postMessage(it) })
        )
    }
}
