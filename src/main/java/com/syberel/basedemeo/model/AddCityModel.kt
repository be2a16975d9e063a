/*
 * Looks up a city by the location text passed under key "0": it adds that value to the shared base
 * parameter map, turns the map into a request body, queues the query call and forwards the parsed
 * GetCityData or the error message to the base model.
 */
package com.syberel.basedemeo.model

import cn.torretia.newmymvpkotlin.model.BaseModel

import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager
import com.syberel.basedemeo.data.GetCityData

class AddCityModel : BaseModel<GetCityData>() {
    override fun getData(map: HashMap<String, Any>) {
        super.getData(map)
        val hashMap: HashMap<String?, Any> = PublicApiConst.getBaseHaMap()
        hashMap["location"] = map["0"].toString()
        val mapToRequestBody = PublicApiConst.getRequestBody(hashMap)
        val call = PublicRetrofitManager.getApiRequest().getQueryCity(mapToRequestBody)
        addCall(call)
        call.enqueue(PublicRequsetCallBack(
            success = { postSuccessful(it) },
            failure = { postMessage(it) }
        ))
    }

}
