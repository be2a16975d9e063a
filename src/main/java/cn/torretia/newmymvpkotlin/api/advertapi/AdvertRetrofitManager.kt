/*
 * Builds a fresh Retrofit client on every call, with Gson for bodies and the RxJava2 call adapter,
 * and returns the AdvertApiRequest implementation from it. The no-argument form picks its base URL
 * from AppDisposition.debug, and the overload takes any base URL from the caller.
 */
package cn.torretia.newmymvpkotlin.api.advertapi

import cn.torretia.newmymvpkotlin.tool.AppDisposition
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AdvertRetrofitManager {
    fun getApiRequest(): AdvertApiRequest {
        return  Retrofit.Builder()
            .baseUrl(if (AppDisposition.debug) "http://browser.debug.example/" else "http://browser.release.example:8080")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AdvertApiRequest::class.java)
    }
    fun getApiRequest(url:String): AdvertApiRequest {
        return  Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AdvertApiRequest::class.java)
    }
}
