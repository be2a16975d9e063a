package com.syberel.basedemeo.data.publicdata.tianqi

/**
 * One city's weather: today's values, air quality, the daily, life-advice and hourly lists.
 * img is the weather icon code as text.
 */
data class WeatherBean(
    val temp: String,//当前温度
    val templow: String,//今天最低温度
    val temphigh: String,//今天最高温度
    val weather: String,//天气
    val winddirect: String,//风向
    val windpower: String,//风力
    val humidity: String,//湿度
    val pressure: String,//气压
    val img: String,//天气图标
    val aqi: Aqi?,//空气质量
    val daily: List<Daily>?,//逐日预报，从明天起
    val index: List<Index>?,//生活指数
    val hourly: List<Hourly>?//逐小时预报
)
