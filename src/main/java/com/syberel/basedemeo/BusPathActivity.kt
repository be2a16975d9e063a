/*
 * Shows one bus route passed in as bundle data. The screen has a map centred on the destination,
 * lists of the route's segments and a time and distance summary. The map view saves and restores
 * its state through this activity, and mapTool follows the activity's lifecycle as an observer.
 */
package com.syberel.basedemeo

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.myinterface.TFInterfaceCustom
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusPath
import com.syberel.basedemeo.databinding.ActivityBusPathBinding
import com.syberel.basedemeo.tool.BusPathTool
import com.syberel.basedemeo.tool.MapTool
import java.text.DecimalFormat

/**
 * @className: BusPathActivity
 * @packageName: com.syberel.basedemeo
 * @description: 公交路线查看
 */
class BusPathActivity:BaseActivity<ActivityBusPathBinding>() {

    /**
     * Both values are read lazily from bundle items 0 and 1, so the caller must put a BusPath
     * first and a LatLonPoint second.
     */
    private val busPath by lazy { getBundleData(0) as BusPath }
    private val endLatLonPoint by lazy { getBundleData(1) as LatLonPoint }

    private val mapTool by lazy { MapTool(binding.mapView) }
    private val busPathTool = BusPathTool()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the map's state in the same bundle that onCreate below restores from.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onCreateData(savedInstanceState: Bundle?) {
        super.onCreateData(savedInstanceState)
        // This first use of mapTool creates it on binding.mapView and registers it for this
        // activity's lifecycle events.
        lifecycle.addObserver(mapTool)
        binding.mapView.onCreate(savedInstanceState)
        //显示定位点
        mapTool.setZoomTo(15f)
            .startLocation()
    }
    override fun initData() {
        //设置地图的中心点 500毫秒后移动
        Handler(Looper.getMainLooper()).postDelayed({
            // Skips the camera move if the activity is finishing when the 500 ms delay ends.
            if (!isFinish())
                mapTool.moveCamera(endLatLonPoint.latitude, endLatLonPoint.longitude)
        },500)
        //设置顶部回调
        binding.myScrollerView.setTopCall(TFInterfaceCustom {
            // true shows the title and viewBg1 and hides viewBg; false does the reverse.
            if (it){
                binding.myTitle.visibility = View.VISIBLE
                binding.viewBg1.visibility = View.VISIBLE
                binding.viewBg.visibility = View.GONE
            }else{
                binding.myTitle.visibility = View.GONE
                binding.viewBg1.visibility = View.GONE
                binding.viewBg.visibility = View.VISIBLE
            }
        })
        //绘制公交路线
        busPathTool.busPathAddView(binding.root.context,busPath,null,binding.llAddView){ time,price,dis->
            val format = DecimalFormat("0.0").format(busPath.busDistance/1000)
            // Minutes are the callback's time divided by 60. Kilometres come from
            // busPath.busDistance, so 12345 shows as 12.3.
            binding.tvAllTime.text = "预计${time/60}分钟  ${format}公里"
        }
        //绘制公交路线线路
        busPathTool.busPathAddViewLine(this,busPath,binding.llAddViewBus)

        //显示地图内容审批文号
        binding.tvMapCode.text = String.format(resources.getString(R.string.map_version_info), binding.mapView.map.mapContentApprovalNumber)

    }

}
