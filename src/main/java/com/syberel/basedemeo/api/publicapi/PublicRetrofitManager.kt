/*
 * Keeps one Retrofit service for the public backend and rebuilds it only when the root URL differs
 * from the one it was built with. apiRequest and getApiRequest return the same object. The first
 * access without a preset baseUrl reads the resource and stores it there, so assigning baseUrl
 * later forces a rebuild on the next access.
 */
package com.syberel.basedemeo.api.publicapi

import android.os.Handler
import android.os.Looper

import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.syberel.basedemeo.R

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 公共接口调用api请求
 */
object PublicRetrofitManager {

    /**
     * 根域名：第一次请求时从资源 public_api_url 读取；在此之前设置则用设置的值
     */
    var baseUrl: String? = null

    /**
     * The URL the cached service was built with; comparing it to baseUrl decides whether to
     * rebuild.
     */
    private var apiRequestUrl: String? = null
    private var publicApiRequest: PublicApiRequest? = null

    /**
     * The JvmName stops this getter from clashing with getApiRequest() on the JVM.
     */
    @get:JvmName("apiRequest")
    val apiRequest: PublicApiRequest
        get() = getApiRequest()

    /**
     * The request object is built once per base URL and reused.
     */
    fun getApiRequest(): PublicApiRequest {
        val url = baseUrl ?: AppDisposition.appContext.getString(R.string.public_api_url).also { baseUrl = it }
        // Example: the service was built for URL A and baseUrl is then set to B; B != A, so a new
        // client and service are built.
        if (publicApiRequest == null || apiRequestUrl != url) {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
            // Callbacks are posted to the main looper, so PublicRequsetCallBack's lambdas run on
            // the UI thread.
            val mainHandler = Handler(Looper.getMainLooper())
            publicApiRequest = Retrofit.Builder()
                // 根域名
                .baseUrl(url)
                // 解析json
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行
                .callbackExecutor { mainHandler.post(it) }
                .client(okHttpClient)
                .build()
                .create(PublicApiRequest::class.java)
            apiRequestUrl = url
        }
        return publicApiRequest!!
    }
}
