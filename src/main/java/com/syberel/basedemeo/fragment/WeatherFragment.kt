/*
 * Main weather screen: it requests weather by city name through the presenter and fills the
 * summary views from the WeatherBean that comes back. It also sends parts of the result to three
 * child tabs. The hourly list goes to Weather24Fragment as an event payload, and the daily list
 * goes to Weather7Fragment through that fragment's companion fields. When a GetCityData event
 * arrives, the city label changes, coordinates are handed to SunFragment, and a new request is
 * made. On the first resume a default city is requested once.
 */
package com.syberel.basedemeo.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseMVPFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.newmymvpkotlin.tool.viewpager2.ViewPageFrTabTool

import com.syberel.basedemeo.activity.CityListActivity
import com.syberel.basedemeo.adapter.SuggestionAdapter
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean
import com.syberel.basedemeo.databinding.FragmentWeatherBinding
import com.syberel.basedemeo.databinding.TabWeatherBinding
import com.syberel.basedemeo.presente.WeatherPresenter
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.basedemeo.tool.compass.CompassTool

class WeatherFragment : BaseMVPFragment<FragmentWeatherBinding, WeatherBean, WeatherPresenter>() {
    private val compassTool = CompassTool()
    /**
     * Titles line up with fragments by index, so dataText[i] labels fragments[i]: 24-hour
     * forecast, seven-day forecast, sunrise and sunset.
     */
    private val dataText = listOf("24小时预报", "七天预报", "日出日落")
    private val fragments = listOf<androidx.fragment.app.Fragment>(Weather24Fragment(), Weather7Fragment(), SunFragment())
    private var tool: ViewPageFrTabTool<TabWeatherBinding>? = null
    /**
     * Guards getQx so the default-city request runs only once per fragment instance.
     */
    private var isQx: Boolean = false
    private val permissionsTool by lazy { PermissionsTool() }
    override fun initData() {

        tool = ViewPageFrTabTool(
            childFragmentManager,
            requireActivity(),
            binding.tabLayout,
            binding.viewPager2,
            { TabWeatherBinding.inflate(layoutInflater) },
            { view, isSelect, index ->
                val mTabBind = TabWeatherBinding.bind(view)
                mTabBind.tvTabName.text =
                    dataText[index]
                // The selected tab gets the highlight color and a visible indicator view; other
                // tabs turn grey, and INVISIBLE keeps their indicator's space.
                val textColor = if (isSelect) "#FFF87A68" else "#FF333333"
                mTabBind.tvTabName.setTextColor(Color.parseColor(textColor))
                mTabBind.tvBgView.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
            }
        )
        tool?.setContent(fragments, dataText, false)
        // User swipes are turned off, so pages change only through the tab layout.
        binding.viewPager2.isUserInputEnabled = false
        binding.ivCityAdd.setOnClickListener {
            // Started from the application context, so a new task is required
            val intent = Intent(AppDisposition.appContext, CityListActivity::class.java)
                .putExtras(
                    MyBundleData.setKeyData(
                        binding.tvCity.text.toString(), 1
                    )
                )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppDisposition.appContext.startActivity(intent)
        }
        binding.tvLocation.setOnClickListener {
            getQx()
        }
    }


    override fun onDestroyView() {
        // The tool is stopped here; initData builds a new one when the view is created again.
        tool?.setStop()
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun getSuccessful(data: WeatherBean) {

        // Shows the range as low-high, e.g. templow 3 and temphigh 12 give "3-12℃".
        binding.tvTemperature2.text = "${data.templow}-${data.temphigh}℃"
        binding.tvTemperature.text = data.temp.toString()
        binding.tvWind1.text = data.winddirect.toString()
        binding.tvWind2.text = data.windpower.toString()
        binding.tvHumidity2.text = data.humidity.toString()
        binding.tvToDayWeather.text = data.weather.toString()
        binding.tvToDayTemperature.text = "${data.templow}-${data.temphigh}℃"
        // If aqi is null, toString on the null result shows the text "null".
        binding.tvToDayQuality.text = data.aqi?.quality.toString()
        val dailyList = data.daily
        val indexList = data.index
        val hourlyList = data.hourly
        if (dailyList != null) {
            // The first daily entry fills the tomorrow views, combining the night low with the day
            // high, e.g. 2 and 10 give "2-10℃".
            val tomorrow = dailyList.getOrNull(0)
            if (tomorrow != null) {
                binding.tvTomorrowWeather.text = tomorrow.day.weather
                binding.tvTomorrowTemperature.text = "${tomorrow.night.templow}-${tomorrow.day.temphigh}℃"
                binding.tvTomorrowQuality.text = data.aqi?.quality.toString()
            }
        }
        if (indexList != null) {
            binding.rvSuggestionList.apply {
                // Each response sets a new adapter over the returned index list.
                adapter = SuggestionAdapter(indexList)
                layoutManager = GridLayoutManager(context, 1)
            }
        }
        if (hourlyList != null) {
            EventBus.postData(
                EventBusData(
                    hourlyList,
                    Weather24Fragment::class.java.name,
                    true
                )
            )
        }
        // Weather7Fragment reads its companion list, not the payload, so the list is refilled and
        // the flag raised before posting; if no event is handled, it draws on its next onResume.
        if (dailyList != null && dailyList.size > 0) {
            Weather7Fragment.isResumeData = true
            Weather7Fragment.dataList.clear()
            Weather7Fragment.dataList.addAll(dailyList)
            EventBus.postData(EventBusData(dailyList, Weather7Fragment::class.java.name, true))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        // Only the first location is used; an empty location list throws IndexOutOfBoundsException
        // here.
        val location = (data.data as GetCityData).location[0]
        binding.tvCity.text = location.name
        // The coordinates are written before posting so SunFragment builds its query from the new
        // values; lat or lon that isn't numeric throws NumberFormatException.
        SunFragment.latitude = location.lat.toDouble()
        SunFragment.longitude = location.lon.toDouble()
        SunFragment.isResumeData = true
        EventBus.postData(EventBusData(true, SunFragment::class.java.name, true))
        presenter.startGetData(location.name)
    }

    override fun getMessage(message: String) {
        showToast(message)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, but isQx makes it act only the first time.
        getQx()
    }

    private fun getQx() {
        if (!isQx) {
            isQx = true
            presenter.startGetData("北京")
            binding.tvCity.text = "北京"
            // The location button is hidden after its first use, so later calls come only from
            // onResume, and isQx blocks those.
            binding.tvLocation.visibility = View.GONE
        }

    }
}
