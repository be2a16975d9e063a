/*
 * Binds one AMap bus route per row. BusPathTool builds the route's step views into the row and
 * reports back through a callback, which fills in the total time and distance. Every part of the
 * row forwards its tap to the item listener with the row's position and route.
 */
package com.syberel.basedemeo.adapter

import android.widget.LinearLayout
import android.widget.TextView

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick

import com.amap.api.services.route.BusPath
import com.syberel.basedemeo.databinding.ItemBuspathBinding
import com.syberel.basedemeo.tool.BusPathTool

import java.text.DecimalFormat

class BusPathsListAdapter(dataList: List<BusPath>, itemDataOnClick: ItemDataOnClick<BusPath>) : BaseAdapter<BusPath, ItemBuspathBinding>(dataList,itemDataOnClick) {
    /**
     * One tool instance serves every row this adapter binds.
     */
    private val busPathTool: BusPathTool = BusPathTool()
    override fun setDataView(binding: ItemBuspathBinding, data: BusPath, position: Int) {
        // Rows are re-used, so the step views left from the route shown before must be removed
        // first; otherwise the new steps would be appended after them.
        binding.llAddBUsView.removeAllViews()
        // The label takes minutes from the reported duration and kilometres from the route's
        // busDistance. For example, 1850 s gives 30 minutes by integer division, and 12345 m shows
        // as 12.3 km.
        busPathTool.busPathAddView(
                binding.root.context,
                data,
                binding.tvItemLocation,
                binding.llAddBUsView) { duration: Long, distance: Double, matchedNum: Int ->
            binding.tvAllTime.text = "约${duration / 60}分钟  ${
                DecimalFormat("0.0").format(data.busDistance / 1000)
            }公里"
        }
        // Each of these views reports the same item, so a tap anywhere in the row gives the same
        // result.
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
        binding.llAddBUsView.setOnClickListener {
            sendOnClick(it, position, data)
        }
        binding.hsView.setOnClickListener {
            sendOnClick(it, position, data)
        }
        binding.tvItemLocation.setOnClickListener {
            sendOnClick(it, position, data)
        }
        binding.tvAllTime.setOnClickListener {
            sendOnClick(it, position, data)
        }
        // With fewer than three steps, a wide blank TextView of weight 1 and 80 px height fills
        // the rest of the step row, so taps on that empty part still reach the listener. A route
        // whose steps are null gets no filler.
        if (data.steps!=null&&data.steps.size < 3) {
            val tv = TextView(binding.hsView.context)
            tv.text =
                "                                                                          "
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    80
                )
            params.weight = 1f
            tv.layoutParams = params
            tv.setOnClickListener {
                sendOnClick(it, position, data)
            }
            binding.llAddBUsView.addView(tv)
        }
    }
}
