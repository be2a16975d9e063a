/*
 * Fills one row of the hourly weather list from an Hourly entry: an icon when an image code is
 * present, then the time, the weather text and the temperature with a degree sign. The row shows
 * 现在 instead of the time only when the entry's time string equals the HH:mm clock captured once
 * when the adapter was created.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.tool.TimeStampTool

import com.syberel.basedemeo.data.publicdata.tianqi.Hourly
import com.syberel.basedemeo.databinding.Item24weathBinding
import com.syberel.basedemeo.tool.ColorBitmapTool
import com.syberel.basedemeo.tool.WeatherImageIdTool

/**
 * 天气小时播放
 */

class Weather24Adapter(
    dataList: List<Hourly>
) :
    BaseAdapter<Hourly, Item24weathBinding>(dataList) {

    // 当前时间（HH:mm），用于标记"现在"
    private val time24Now = TimeStampTool.getTimeDateString(System.currentTimeMillis(),TimeStampTool.formatHM)

    override fun setDataView(binding: Item24weathBinding, data: Hourly, position: Int) {
        // 要展示的天气段
        data.img.takeIf {it.isNullOrEmpty().not() }?.let {
            // The non-empty image code is parsed as an integer weather code and mapped to an image
            // id, which the next line turns into a bitmap.
            val weatherType = WeatherImageIdTool.weatherImageId(data.img.toInt())
            val tqTypeBitmap = ColorBitmapTool.getColorWithBitmap(weatherType)
            binding.ivItem24Type.setImageBitmap(tqTypeBitmap)
        }
        // 时间
        binding.tvItem24Time.text = if(data.time == time24Now) "现在" else data.time
        // 天气类型 雷雨等
        binding.tvItem24TianqiType.text = data.weather
        // 天气温度
        binding.tvItem24WenDu.text = data.temp+"℃"
    }

}
