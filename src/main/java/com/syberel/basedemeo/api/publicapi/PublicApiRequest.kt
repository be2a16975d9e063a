package com.syberel.basedemeo.api.publicapi

import com.syberel.basedemeo.data.CityListData
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.data.MoonData
import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.data.PublicTransitSingleData
import com.syberel.basedemeo.data.SunData
import com.syberel.basedemeo.data.publicdata.LoginData
import com.syberel.basedemeo.data.publicdata.NewBaseBean
import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 *  公共接口，参数都以 json 请求体发送（见 PublicApiConst）
 */
interface PublicApiRequest {

    // 城市天气预报 city
    @POST("getWeatherForecast")
    fun getWeatherForecast(@Body body: RequestBody): Call<NewBaseBean<WeatherBean>>

    // 按名称查询城市 location
    @POST("getQueryCity")
    fun getQueryCity(@Body body: RequestBody): Call<NewBaseBean<GetCityData>>

    // 城市列表：热门城市与 A-Z 列表 inFlag
    @POST("getCityList")
    fun getCityList(@Body body: RequestBody): Call<NewBaseBean<CityListData>>

    // 附近的公交站 xylat xylng
    @POST("getBus")
    fun getBus(@Body body: RequestBody): Call<NewBaseBean<List<PublicTransitData>>>

    // 公交线路与实时位置 city busNum
    @POST("getBusLocation")
    fun getBusLocation(@Body body: RequestBody): Call<NewBaseBean<PublicTransitSingleData>>

    // 日出日落 location("经度,纬度") date(yyyyMMdd)
    @POST("getSun")
    fun getSun(@Body body: RequestBody): Call<NewBaseBean<SunData>>

    // 月升月落 location date
    @POST("getMoon")
    fun getMoon(@Body body: RequestBody): Call<NewBaseBean<MoonData>>

    // 意见反馈 userId userName contact message
    @POST("postOpinion")
    fun postOpinion(@Body body: RequestBody): Call<NewBaseBean<Any>>

    // 登录
    @POST("login")
    fun login(@Body body: RequestBody): Call<NewBaseBean<LoginData>>

    // 用户信息
    @POST("info")
    fun info(@Body body: RequestBody): Call<NewBaseBean<LoginData>>

    // 退出登录
    @POST("quit")
    fun quit(@Body body: RequestBody): Call<NewBaseBean<LoginData>>

    // 注销
    @POST("cancel")
    fun cancel(@Body body: RequestBody): Call<NewBaseBean<LoginData>>
}
