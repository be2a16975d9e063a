/*
 * Shows one bus stop, given as a PublicTransitData in bundle slot 0, with a map handled by MapTool
 * and a list of every bus line at the stop. Tapping a line opens BusDataActivity with that line
 * and the stop. EventBus events delivered here, such as the ones BusDataActivity posts on close,
 * redraw the list. The MapView gets onCreate in onCreateData and its saved state in
 * onSaveInstanceState, while MapTool follows the activity lifecycle as an observer.
 */
package com.syberel.basedemeo

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData

import com.amap.api.services.busline.BusLineItem
import com.syberel.basedemeo.activity.SearchLocationActivity
import com.syberel.basedemeo.adapter.BusListAdapter
import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.databinding.ActivityBusListMapBinding
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.tool.MapTool

class BusListMapActivity :
    BaseActivity<ActivityBusListMapBinding>() {
    /**
     * Every event that reaches this activity rebinds all rows, whatever the event carries.
     */
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        binding.rvBusList.adapter?.notifyDataSetChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onCreateData(savedInstanceState: Bundle?) {
        super.onCreateData(savedInstanceState)
        // This first access builds the lazy MapTool around binding.mapView and registers it for
        // lifecycle callbacks.
        lifecycle.addObserver(mapTool)
        binding.mapView.onCreate(savedInstanceState)
        mapTool.startLocation()
    }

    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var publicTransitData: PublicTransitData

    private val mapTool: MapTool by lazy {
        MapTool(binding.mapView)
    }

    override fun initData() {
        publicTransitData = getBundleData(0) as PublicTransitData
        binding.tvMapCode.text = String.format(
            resources.getString(R.string.map_version_info),
            binding.mapView.map.mapContentApprovalNumber
        )
        // Flattens the lines of every entry in order, e.g. entries with 2 and 3 line items give 5
        // rows.
        val dataList = mutableListOf<BusLineItem>()
        for (item in publicTransitData.singleDataList) {
            val busLineItems = item.busLineItems
            dataList.addAll(busLineItems)
        }
        binding.rvBusList.let {
            it.adapter = BusListAdapter(
                publicTransitData, dataList,
                ItemDataOnClickCustom { _: View, _: Int, lineItem: BusLineItem ->
                    val intent = Intent(AppDisposition.appContext, BusDataActivity::class.java)
                        .putExtras(MyBundleData.setKeyData(lineItem, publicTransitData))
                    // The activity is started from the application context rather than an
                    // activity, so the new-task flag is needed.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppDisposition.appContext.startActivity(intent)
                }
            )
            // A grid with span count 1 gives a single vertical column.
            it.layoutManager = GridLayoutManager(it.context, 1)
            it.addItemDecoration(MyItemDecoration(10, 10, 10, 10))
        }

        binding.edInput.setOnClickListener {
            val intent = Intent(AppDisposition.appContext, SearchLocationActivity::class.java)
                .putExtras(MyBundleData.setKeyData(PublicTransitFragment.cityName))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppDisposition.appContext.startActivity(intent)
        }
        binding.myTitle.titleView.text = publicTransitData.title
        binding.itemName.text = publicTransitData.title
        binding.tvDistance.text = "${publicTransitData.xydistance} 米"

        // The scroll view reports true or false; true shows the title bar and viewBg1 and hides
        // viewBg, and false does the reverse.
        binding.myScrollerView.topCall = TFInterfaceCustom {
            if (it) {
                binding.myTitle.visibility = View.VISIBLE
                binding.viewBg1.visibility = View.VISIBLE
                binding.viewBg.visibility = View.GONE
            } else {
                binding.myTitle.visibility = View.GONE
                binding.viewBg1.visibility = View.GONE
                binding.viewBg.visibility = View.VISIBLE
            }
        }

        // The camera moves to the stop after 300 ms, and only if the activity is not finishing by
        // then.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (!isFinish()) {
                    mapTool.moveCamera(publicTransitData.lat, publicTransitData.lng)
                }
            },
            300
        )

    }
}
