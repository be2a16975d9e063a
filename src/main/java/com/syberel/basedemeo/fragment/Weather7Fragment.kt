/*
 * Draws the multi-day forecast from the shared dataList that WeatherFragment fills. The view is
 * redrawn once each time isResumeData is raised, on the event or on resume, whichever comes first.
 */
package com.syberel.basedemeo.fragment

import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData

import com.syberel.basedemeo.data.publicdata.tianqi.Daily
import com.syberel.basedemeo.databinding.FragmentWeather7Binding

class Weather7Fragment : BaseFragment<FragmentWeather7Binding>() {
    override fun initData() {

    }

    override fun eventData(data: EventBusData) {
        super.eventData(data)
        // The event payload is ignored; the drawn data always comes from the companion dataList.
        if (isResumeData) {
            binding.tvMyMultiDayView.setData(dataList)
            isResumeData = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (isResumeData) {
            binding.tvMyMultiDayView.setData(dataList)
            isResumeData = false
        }
    }

    companion object {
        /**
         * WeatherFragment clears and refills this list and sets isResumeData before it posts the
         * event.
         */
        val dataList = mutableListOf<Daily>()
        var isResumeData = false
    }
}
