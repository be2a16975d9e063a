/*
 * Builds the parameters for the public endpoints. Start from getBaseHaMap, add the endpoint's own
 * fields, then pass the map to getRequestBody to get the @Body that PublicApiRequest sends.
 */
package com.syberel.basedemeo.api.publicapi

import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 公共接口的请求参数
 */
object PublicApiConst {

    /**
     * 公共参数：token 为当前用户的 token；withoutToken 为 1 时请求不需要 token，0 时需要
     */
    fun getBaseHaMap(withoutToken: Int = 1): HashMap<String?, Any> {
        val hashMap: HashMap<String?, Any> = HashMap()
        // The token is read from the current user on each call, not cached.
        hashMap["token"] = AppDisposition.userData.token
        hashMap["withoutToken"] = withoutToken
        return hashMap
    }

    /**
     * 参数转为 json 请求体
     */
    fun getRequestBody(map: HashMap<String?, Any>): RequestBody {
        // The whole map becomes one JSON object, for example {"token":…,"withoutToken":1}, sent
        // with a UTF-8 JSON media type.
        return Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
