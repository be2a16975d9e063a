/*
 * Shows sunrise, sunset, moonrise and moonset times for the coordinates WeatherFragment stores in
 * the companion object. WeatherFragment writes longitude and latitude, sets isResumeData and posts
 * an event. Whichever of eventData or onResume runs first clears the flag and asks the presenter
 * for data, so each raise of the flag gives one request. The presenter's answers come back through
 * getSuccessful, which picks the views to fill by the type of the result.
 */
package com.syberel.basedemeo.fragment

import cn.torretia.newmymvpkotlin.base.BaseMVPFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.tool.TimeStampTool
import cn.torretia.newmymvpkotlin.tool.showToast

import com.syberel.basedemeo.data.MoonData
import com.syberel.basedemeo.data.SunData
import com.syberel.basedemeo.databinding.FragmentSunBinding
import com.syberel.basedemeo.presente.SunPresenter

class SunFragment : BaseMVPFragment<FragmentSunBinding, Any, SunPresenter>() {

    override fun initData() {

    }

    override fun eventData(data: EventBusData) {
        super.eventData(data)
        // The flag is cleared before the request so that the later onResume or event for the same
        // update sends nothing.
        if (isResumeData) {
            isResumeData = false
            // The query puts longitude first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
            presenter.startGetData("$longitude,$latitude")
        }
    }

    override fun onResume() {
        super.onResume()
        // This is the same one-shot check as eventData and covers the case where the flag is still
        // set when the fragment resumes.
        if (isResumeData) {
            isResumeData = false
            presenter.startGetData("$longitude,$latitude")
        }
    }

    override fun getMessage(message: String) {
        showToast(message)
    }

    override fun getSuccessful(data: Any) {
        // The data type is Any so one callback serves both sun and moon results; any other type is
        // ignored.
        when (data) {
            is SunData -> {
                // An empty sunrise or sunset keeps the text the view already shows.
                if (!data.sunrise.isNullOrEmpty()) {
                    binding.tvSunUpTime.text = TimeStampTool.getTimeDateString(data.sunrise, "HH:mm")
                }
                if (!data.sunset.isNullOrEmpty()) {
                    binding.tvSunDownTime.text = TimeStampTool.getTimeDateString(data.sunset, "HH:mm")
                }
            }
            is MoonData -> {
                // Unlike the sun fields, an empty moon time replaces the view text with the
                // literal string "null".
                binding.tvMoonUpTime.text = if (!data.moonrise.isNullOrEmpty()) {
                    TimeStampTool.getTimeDateString(
                        data.moonrise.toString(),
                        "HH:mm"
                    )
                } else {
                    "null"
                }
                binding.tvMoonDownTime.text = if (!data.moonset.isNullOrEmpty()) {
                    TimeStampTool.getTimeDateString(data.moonset.toString(), "HH:mm")
                } else {
                    "null"
                }
            }
        }
    }

    companion object {
        /**
         * These fields are shared by all instances and are written by WeatherFragment.eventData
         * before it posts the event.
         */
        var longitude = 0.0
        var latitude = 0.0
        var isResumeData = false
    }
}
