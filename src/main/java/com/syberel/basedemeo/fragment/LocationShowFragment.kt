/*
 * Finds bus routes between two points passed in the fragment's bundle and lists them. Tapping a
 * route opens BusPathActivity with the route and the current destination. Each EventBus event
 * flips isReverse and queries the opposite direction. The click handler reads the same flag so the
 * destination it sends matches the direction shown. The route tool's callback swaps the layout
 * between the list and a no-data message, and the tool is stopped when the view is destroyed.
 */
package com.syberel.basedemeo.fragment

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.syberel.basedemeo.BusPathActivity
import com.syberel.basedemeo.adapter.BusPathsListAdapter
import com.syberel.basedemeo.databinding.FragmentLocationShowBinding
import com.syberel.basedemeo.databinding.ItemNodataBinding
import com.syberel.basedemeo.tool.map.BusRouteQueryTool

class LocationShowFragment : BaseFragment<FragmentLocationShowBinding>() {

    /**
     * Created only in initData; before that, the safe calls in eventData skip the query without
     * evaluating the lateinit points.
     */
    private var busRouteQueryTool: BusRouteQueryTool? = null
    private lateinit var startLatLonPoint: LatLonPoint
    private lateinit var endLatLonPoint: LatLonPoint
    private var cityName = ""

    override fun eventData(data: EventBusData) {
        super.eventData(data)
        // Every event toggles the direction whatever its content: the first queries end to start,
        // the second start to end again.
        isReverse = !isReverse
        if (isReverse) {
            busRouteQueryTool?.busRouteQuery(endLatLonPoint, startLatLonPoint, cityName)
        } else {
            busRouteQueryTool?.busRouteQuery(startLatLonPoint, endLatLonPoint, cityName)
        }
    }

    private var isReverse = false

    override fun initData() {
        // The bundle is read by position: 0 route type, 1 start, 2 end, 3 city name; a
        // non-LatLonPoint at 1 or 2 makes the cast throw.
        val type = getBundleData(0).toString()
        startLatLonPoint = getBundleData(1) as LatLonPoint
        endLatLonPoint = getBundleData(2) as LatLonPoint
        cityName = getBundleData(3).toString()
        binding.rvBusPathsList.apply {
            adapter = BusPathsListAdapter(dataList, ItemDataOnClickCustom { _, _, data: BusPath ->
                //显示地点信息
                val latLonPoint = if (!isReverse) {
                    endLatLonPoint
                } else {
                    startLatLonPoint
                }
                AppDisposition.appContext.startActivity(
                    Intent(AppDisposition.appContext, BusPathActivity::class.java).apply {
                        putExtras(MyBundleData.setKeyData(data, latLonPoint))
                        // The activity is started from the application context rather than an
                        // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            })
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(20, 20, 20, 20))
        }
        busRouteQueryTool = BusRouteQueryTool(requireContext(), type)
        //创建查询结果回调
        busRouteQueryTool?.setCallBack {
            if (it.isEmpty()) {
                // An empty result replaces the whole layout with the no-data view; a later result
                // with routes puts the list back in its place.
                binding.root.removeAllViews()
                binding.root.addView(ItemNodataBinding.inflate(layoutInflater).root.apply {
                    text = "距离您当前位置很近，去步行吧！"
                })
            } else {
                // The list view is put back because an earlier empty result may have replaced it
                // with the no-data view.
                binding.root.removeAllViews()
                binding.root.addView(binding.rvBusPathsList)
                dataList.clear()
                dataList.addAll(it)
                binding.rvBusPathsList.adapter?.notifyDataSetChanged()
            }
        }
        //根据位置查询路线结果
        busRouteQueryTool?.busRouteQuery(startLatLonPoint, endLatLonPoint, cityName)
    }

    /**
     * Initialized at construction, so it already exists when initData hands it to the adapter
     * despite being declared later.
     */
    private val dataList = mutableListOf<BusPath>()

    override fun onDestroyView() {
        // The route tool is stopped before the base class finishes tearing down the view.
        busRouteQueryTool?.stop()
        super.onDestroyView()
    }
}
