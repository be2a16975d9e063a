package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.data.davertdata.AdvertAppSet
import cn.torretia.newmymvpkotlin.data.davertdata.AdvertData
import cn.torretia.newmymvpkotlin.data.davertdata.BaseBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import java.util.HashMap

/**
 * The advert backend: the app's settings, and the advert list for this app and channel.
 */
interface AdvertApiRequest {
    /**
     * Sends the map as the request body, unlike getSpAdData, which sends its entries as URL query
     * parameters.
     */
    @POST("api/app/getAppSet")
    fun getAppSet(@Body map: HashMap<String, Any>): Call<BaseBean<AdvertAppSet>>

    @GET("api/app/getSpAdData")
    fun getSpAdData(@QueryMap map: HashMap<String, Any>): Call<BaseBean<List<AdvertData>>>
}
