/*
 * Lists saved cities with their weather. Each bind sets the name and the delete and chosen marks,
 * then gets the forecast from the WeatherModel cache or over the network. Network calls are kept
 * in a list so clearHttp can cancel the pending ones. Delete taps go to the callback given by
 * setDeleteCall.
 */
package com.syberel.basedemeo.adapter

import android.view.View

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.DataCall
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

import com.syberel.basedemeo.activity.CityListActivity
import com.syberel.basedemeo.api.publicapi.PublicApiConst
import com.syberel.basedemeo.api.publicapi.PublicRequsetCallBack
import com.syberel.basedemeo.api.publicapi.PublicRetrofitManager
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.data.publicdata.NewBaseBean
import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean
import com.syberel.basedemeo.databinding.ItemCitylistBinding
import com.syberel.basedemeo.model.WeatherModel
import com.syberel.basedemeo.tool.ColorBitmapTool
import com.syberel.basedemeo.tool.WeatherImageIdTool

import retrofit2.Call

class CityListAdapter(dataList: MutableList<GetCityData>, itemDataOnClick: ItemDataOnClick<GetCityData>) :
    BaseAdapter<GetCityData, ItemCitylistBinding>(dataList, itemDataOnClick) {
    private var dataDeleteCall: DataCall<GetCityData>? = null

    override fun setDataView(binding: ItemCitylistBinding, data: GetCityData, position: Int) {
        // isEdit decides whether the delete icon shows; GONE lets the other views take its space.
        if (data.isEdit) {
            binding.ivDelete.visibility = View.VISIBLE
        } else {
            binding.ivDelete.visibility = View.GONE
        }
        // Each city needs at least one location entry. The first entry's name serves as the label,
        // the weather cache key and the value for the chosen-city check.
        binding.tvCityName.text = data.location[0].name
        getCityWeatherData(data.location[0].name, DataCallCustom<WeatherBean> {
            // A late reply for a row since re-used for another city is not shown there.
            if (binding.tvCityName.text.toString() != data.location[0].name) return@DataCallCustom
            // An empty img leaves the previous icon in place; otherwise the numeric code is mapped
            // to a drawable id and then to a bitmap by ColorBitmapTool.
            if (it.img.length > 0) {
                binding.ivWeather.setImageBitmap(
                    ColorBitmapTool.getColorBitmap(
                        WeatherImageIdTool.weatherImageId(it.img.toInt())
                    )
                )
            }
            // For templow 3 and temphigh 12 the label reads 3-12℃.
            binding.tvTemperatureData.text = "${it.templow}-${it.temphigh}℃"
        })
        // Only the city equal to CityListActivity.cityChoose shows the mark; INVISIBLE keeps its
        // space so the rows stay aligned.
        if (data.location[0].name == CityListActivity.cityChoose) {
            binding.ivChoose.visibility = View.VISIBLE
        } else {
            binding.ivChoose.visibility = View.INVISIBLE
        }
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
        binding.ivDelete.setOnClickListener {
            // Without an earlier setDeleteCall the tap does nothing.
            dataDeleteCall?.postData(data)
        }
    }

    private fun getCityWeatherData(city: String, dataCall: DataCall<WeatherBean>) {
        // A cached forecast is posted at once, inside the bind; only a cache miss starts a
        // request.
        val weatherBeen = WeatherModel.mapCityData[city]
        if (weatherBeen != null) {
            dataCall.postData(weatherBeen)
        } else {
            val map = PublicApiConst.getBaseHaMap()
            map["city"] = city
            val body = PublicApiConst.getRequestBody(map)
            val weatherForecast: Call<NewBaseBean<WeatherBean>> =
                PublicRetrofitManager.getApiRequest().getWeatherForecast(body)
            // The call is kept before it is queued so that clearHttp can cancel it. On success the
            // result is cached under the city name before being posted. The failure handler is
            // empty, so the row keeps whatever it showed before.
            dataHttpCall.add(weatherForecast)
            weatherForecast.enqueue(PublicRequsetCallBack<WeatherBean>({
                WeatherModel.mapCityData[city] = it
                dataCall.postData(it)
            }, {}))
        }
    }

    fun setDeleteCall(dataDeleteCall: DataCall<GetCityData>) {
        this.dataDeleteCall = dataDeleteCall
    }

    private val dataHttpCall: MutableList<Call<NewBaseBean<WeatherBean>>> = mutableListOf()

    /**
     * Cancels each kept call and empties the list, so later clears do not touch these calls again.
     */
    fun clearHttp() {
        if (dataHttpCall.size > 0) {
            for (item in dataHttpCall) {
                item.cancel()
            }
            dataHttpCall.clear()
        }
    }

}
