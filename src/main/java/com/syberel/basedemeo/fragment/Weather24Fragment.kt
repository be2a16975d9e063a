/*
 * Shows the hourly forecast as a horizontal list. Each event replaces the contents of one list
 * that the adapter holds, then refreshes the adapter.
 */
package com.syberel.basedemeo.fragment

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration

import com.syberel.basedemeo.adapter.Weather24Adapter
import com.syberel.basedemeo.data.publicdata.tianqi.Hourly
import com.syberel.basedemeo.databinding.FragmentWeather24Binding

class Weather24Fragment : BaseFragment<FragmentWeather24Binding>() {
    /**
     * The adapter keeps this same list instance, so updates change its contents in place instead
     * of assigning a new list.
     */
    private val dataList = mutableListOf<Hourly>()
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        dataList.clear()
        // The payload is cast to a list of Hourly, because WeatherFragment.getSuccessful posts its
        // hourly list addressed to this class name.
        dataList.addAll((data.data as List<Hourly>))
        // The ?. skips the refresh when no adapter is set yet; the list is still filled, and
        // initData hands it to the adapter.
        binding.rvWeather24List.adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        binding.rvWeather24List.apply {
            adapter = Weather24Adapter(dataList)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(MyItemDecoration(15, 0, 15, 0))
        }
    }
}
