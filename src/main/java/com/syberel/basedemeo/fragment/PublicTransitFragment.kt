/*
 * Shows bus information near the user together with the current city's weather. On each resume it
 * asks for location permission until the permission is granted. Once granted, CompassTool supplies
 * a position, the city name is trimmed and displayed, and the name and coordinates go to
 * PublicTransitPresenter. The presenter's results arrive one by one in getSuccessful and are
 * appended to dataList, the same list BusAdapter renders. EventBus messages update the weather,
 * switch the displayed city, or refresh the whole list. The companion's city names are shared
 * across instances and survive recreation of the fragment.
 */
package com.syberel.basedemeo.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.base.BaseMVPFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import com.syberel.basedemeo.CollectionActivity
import com.syberel.basedemeo.activity.SearchCityActivity
import com.syberel.basedemeo.activity.SearchLocationActivity
import com.syberel.basedemeo.adapter.BusAdapter
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.data.publicdata.tianqi.WeatherBean
import com.syberel.basedemeo.databinding.FragmentPublicTransitBinding
import com.syberel.basedemeo.model.WeatherModel
import com.syberel.basedemeo.presente.PublicTransitPresenter
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.basedemeo.tool.compass.CompassTool
import com.syberel.basedemeo.tool.compass.LocationInterfaceCustom

class PublicTransitFragment :
    BaseMVPFragment<FragmentPublicTransitBinding, PublicTransitData, PublicTransitPresenter>() {

    /**
     * cityName holds the city currently shown and may be replaced by a GetCityData event.
     * rightNowCityName is set only from a location fix.
     */
    companion object {
        var cityName: String = ""
        var rightNowCityName: String = ""
    }

    /**
     * Holds the last permission result. Once it is true, getQx skips all further permission
     * requests and location fetches for this instance.
     */
    private var isQx = false

    /**
     * BusAdapter holds this same list object, so getSuccessful only has to add to it and notify.
     * Assigning a new list here would disconnect it from the adapter.
     */
    private var dataList: MutableList<PublicTransitData> = mutableListOf()
    private val permissionsTool by lazy {
        PermissionsTool()
    }

    /**
     * The payload's type decides the update: a WeatherBean writes the temperature and weather
     * text, a GetCityData switches the city, and anything else redraws the bus list.
     */
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        val payload = data.data
        if (payload is WeatherBean) {
            binding.tvTemperature.text = payload.temp.toString()
            binding.tvToDayWeather.text = "℃" + "\n" + payload.weather
        } else if (payload is GetCityData) {

            // Takes the first location entry, so a GetCityData with an empty location list throws
            // here. Weather comes from WeatherModel's cache keyed by the city name; when there is
            // no entry, the previous weather text stays.
            cityName = payload.location[0].name
            binding.tvCityName.text = cityName
            val weatherBean = WeatherModel.mapCityData[cityName]
            weatherBean?.let {
                binding.tvTemperature.text = it.temp.toString()
                binding.tvToDayWeather.text = "℃" + "\n" + it.weather
            }

        } else {
            // The payload gives no changed positions, so the whole list is refreshed.
            binding.rvBusList.adapter?.notifyDataSetChanged()

        }


    }


    override fun initData() {
        val recyclerView = binding.rvBusList
        val busAdapter = BusAdapter(dataList = dataList)
        recyclerView.adapter = busAdapter
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
        recyclerView.addItemDecoration(MyItemDecoration(30, 20, 30, 20))
        // The search screen receives the current cityName in its extras.
        binding.llSearch.setOnClickListener {
            AppDisposition.appContext.startActivity(
                Intent(AppDisposition.appContext, SearchLocationActivity::class.java).putExtras(
                    MyBundleData.setKeyData(cityName)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.tvCityName.setOnClickListener {
            AppDisposition.appContext.startActivity(
                Intent(AppDisposition.appContext, SearchCityActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }

        binding.tvRouteCollection.setOnClickListener {
            AppDisposition.appContext.startActivity(
                Intent(
                    AppDisposition.appContext,
                    CollectionActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        // Lets the user retry after a denial. PermissionsTool.init() is called on the class
        // itself, apart from the lazy instance that getQx uses.
        binding.tvLocation.setOnClickListener {
            PermissionsTool.init()
            getQx()
        }
        binding.busCode.setOnClickListener {
            startAlipayForBus(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
         // Runs on every resume, but returns at once once permission has been granted.
         getQx()
    }

    private fun getQx() {
        if (!isQx) {
            permissionsTool.requestLocation(
                requireContext(),
                "我们将要获取您的定位权限，获取您附近的公交信息，以便公交功能正常工作"
            ) {

                // A location is fetched only if permission is granted. The visibility update below
                // runs for both outcomes.
                if (it) {
                    CompassTool().getLocation(requireContext(), LocationInterfaceCustom {
                        if (it.isSucceed) {
                            cityName = it.city
                            // Keeps the text up to and including the first 县 if there is one,
                            // otherwise up to the first 市. For example, "AB市CD区" becomes "AB市",
                            // while "AB市C县" stays whole because the county cut takes priority.
                            var cityIndex = cityName.indexOf("市")
                            val countyIndex = cityName.indexOf("县")
                            if (countyIndex != -1) {
                                cityName = cityName.substring(0,countyIndex + 1)
                            }
                            if (countyIndex == -1 && cityIndex != -1){
                                cityName = cityName.substring(0,cityIndex + 1)
                            }
                            // Records the located city separately, because cityName can later be
                            // overwritten by a GetCityData event.
                            rightNowCityName = cityName
                            binding.tvCityName.text = cityName
                            // Each result for this request comes back through getSuccessful, and
                            // failures come back through getMessage.
                            presenter.startGetData(cityName, it.latitude, it.longitude)
                        }
                    })
                }
                // Stored even when permission is denied, so tvLocation stays visible as a retry
                // button.
                isQx = it
                binding.tvLocation.visibility = if (isQx) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    override fun getMessage(message: String) {
        message.showToast()
    }

    override fun getSuccessful(data: PublicTransitData) {
        // Results only accumulate here; this method never clears dataList.
        dataList.add(data)
        // The new entry is the last position, so only that insertion is notified.
        binding.rvBusList.adapter?.notifyItemInserted(dataList.size - 1)

    }

    /**
     * Opens the alipayqr URI with ACTION_VIEW. If no installed app handles the URI, startActivity
     * throws, and the catch shows a toast asking the user to check that the app is installed.
     */
    fun startAlipayForBus(context: Context) {
        try {
            val uri = Uri.parse("alipayqr://platformapi/startapp?saId=200011235")
            context.startActivity(Intent(Intent.ACTION_VIEW,uri))
        } catch (e: Exception) {
            "请检查是否已安装支付宝".showToast()
        }
    }
}
