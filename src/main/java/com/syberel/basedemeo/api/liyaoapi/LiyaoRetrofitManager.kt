/*
 * Builds a new OkHttp client and a new API proxy on every call. The root address is chosen by
 * AppDisposition.debug, so a change to that flag takes effect on the next request.
 */
package com.syberel.basedemeo.api.liyaoapi

import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.syberel.basedemeo.api.liyaoapi.aes.InterceptorUtil
import com.syberel.basedemeo.api.liyaoapi.aes.MGsonConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * api接口调用api请求
 */
object LiyaoRetrofitManager {

    fun getApiRequest(): LiyaoApiRequest {
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            //写的超时时长 60s
            .writeTimeout(60, TimeUnit.SECONDS)
        // OkHttp runs application interceptors in the order they were added, so the token
        // interceptor handles each request before the logging interceptor does.
        val  okHttpClient = okHttpBuilder
            .addInterceptor(InterceptorUtil.tokenInterceptor())
            .addInterceptor(InterceptorUtil.LogInterceptor())
            .build()

        // Converters are tried in order: the scalars factory handles String and primitive types,
        // and anything else, such as BaseContentBean, goes to the custom Gson factory. The RxJava2
        // adapter applies only to reactive return types, while every declared method returns Call.
        return Retrofit.Builder()
            // 根域名
            .baseUrl(if (AppDisposition.debug) "https://test-api.example/" else "https://api.example/")
            // 解析String
            .addConverterFactory(ScalarsConverterFactory.create())
            // 解析json
            .addConverterFactory(MGsonConverterFactory.create(true))
            // 兼容rxjava使用
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // 加入okhttp请求工具
            .client(okHttpClient)
            // 构成retrofit请求工具
            .build()
            .create(LiyaoApiRequest::class.java)
    }

}
