/*
 * Builds bus-route views from an AMap BusPath. busPathAddView appends one compact line-name chip
 * for each bus-line step and reports totals through a callback. busPathAddViewLine appends a
 * walking header, then one expandable segment card for each bus-line step. Both reset colorIndex
 * when they start, and getViewBg advances it for each name that contains "线", so chip, stripe and
 * icon styles rotate through three choices in step order. Steps without a bus line add nothing,
 * views are appended in step order, and existing children of the container are never removed.
 */
package com.syberel.basedemeo.tool

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration

import com.amap.api.services.busline.BusStationItem
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.RouteBusLineItem
import com.syberel.basedemeo.R
import com.syberel.basedemeo.adapter.BusPathsStationNameAdapter
import com.syberel.basedemeo.databinding.ItemBusNameBinding
import com.syberel.basedemeo.databinding.ItemBusPathShowBinding
import com.syberel.basedemeo.databinding.ItemBusPathWalkBinding

class BusPathTool {
    /**
     * Position in the three-style rotation. getViewBg, viewBg1 callers and getViewBgImage all read
     * it during a single build, so their order inside the loop decides which style each one picks.
     */
    private var colorIndex = 0

    /**
     * The caller's textView, if given, shows the first bus line's boarding station and the walk
     * distance of the whole path. Chips of later lines do not change it.
     */
    @SuppressLint("SetTextI18n")
    fun busPathAddView(
        context: Context,
        data: BusPath,
        textView: TextView? = null,
        addView: ViewGroup,
        dataCallBack:(duration: Long, distance: Double, stationNum: Int)->Unit
    ) {
        colorIndex=0
        var stationNum = 0
        var isStartWalk = false
        val lstItem = arrayListOf<ItemBusNameBinding>()
        data.steps.forEach { busStep ->
            if (busStep != null) {
                busStep.busLine?.let { busLine ->
                    stationNum+=(busLine.passStationNum+1)
                    val binding = context.getItemBusNameBinding()
                    // Keeps the text before the first "(": "K1(East--West)" becomes "K1". A name
                    // without "(" is kept whole.
                    val itemName = busLine.busLineName.split("(").run {
                        if (isNotEmpty()) {
                            get(0)
                        } else {
                            busLine.busLineName
                        }
                    }
                    binding.tvItemName.text = itemName
                    binding.tvItemName.setBackgroundResource(getViewBg(itemName))
                    binding.tvItemName.setTextColor(getTextColor(itemName))
                    addView.addView(binding.root)
                    lstItem.add(binding)
                    if (!isStartWalk) {
                        textView?.text =
                            busLine.departureBusStation.busStationName + "上车" + "  步行${data.walkDistance}米"
                        isStartWalk = true
                    }
                }
            }
        }
        // A route with no bus-line step (walking or rail only) has no item to end.
        lstItem.lastOrNull()?.ivBack?.visibility=View.GONE
        // Callback values come straight from the path: total duration, bus distance widened to
        // Double, and the summed stations.
        dataCallBack.invoke(data.duration,data.busDistance.toDouble(),stationNum)

    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun Context.getItemBusNameBinding():ItemBusNameBinding {
        return ItemBusNameBinding::class.java.run {
            val method = getMethod("inflate", LayoutInflater::class.java)
            method.invoke(null, LayoutInflater.from(this@getItemBusNameBinding))
        } as ItemBusNameBinding
    }

    /**
     * Names without "线" always get shape_bus1 and leave colorIndex alone. Otherwise styles cycle:
     * for "1号线", "K1", "2号线" the results are shape_bus2, shape_bus1, shape_bus3.
     */
    private fun getViewBg(itemName: String): Int {
        val separator = itemName.split("线")
        if (separator.size == 1) {
            return R.drawable.shape_bus1
        }
        val index = colorIndex
        // colorIndex only advances for names containing "线", rotating through three styles.
        colorIndex++
        return when (index % 3) {
            0 -> R.drawable.shape_bus2
            1 -> R.drawable.shape_bus3
            else -> R.drawable.shape_bus4
        }
    }

    /**
     * Text is blue on the plain shape_bus1 chip and white on the coloured "线" chips, matching
     * getViewBg's split.
     */
    private fun getTextColor(itemName: String): Int {
        val separator = itemName.split("线")
        if (separator.size == 1) {
            return Color.parseColor("#2E6DFF")
        }
        return Color.parseColor("#FFFFFF")
    }

    @SuppressLint("SetTextI18n")
    fun busPathAddViewLine(activity: Activity, data: BusPath, addView: ViewGroup) {
        colorIndex=0
        var isStartWalk = false
        var lastShowBinding: ItemBusPathShowBinding? = null
        ItemBusPathWalkBinding.inflate(activity.layoutInflater).apply {
            tvWalk.text = "步行${data.walkDistance}米"
            addView.addView(root)
        }
        // getViewBg advances colorIndex before viewBg1(colorIndex) runs, so the line colour uses the
        // next index; viewBg1(colorIndex - 1) matches the previous segment.
        data.steps.forEachIndexed { index, busStep ->
            busStep.busLine?.let {
                val showBinding = ItemBusPathShowBinding.inflate(activity.layoutInflater)
                lastShowBinding = showBinding
                showBinding.tvBusNameStEnd.text = it.busLineName
                busStep.walk?.let { walkStep ->
                    showBinding.tvWalk.text = "步行${walkStep.distance}米"
                }
                // Seconds are truncated to whole minutes: 750 s gives 12.5, shown as 12.
                val minutes = (it.duration / 60f).toInt()
                // Shows the passed stations plus one: with passStationNum 4 this reads "乘坐5站".
                showBinding.tvNumTime.text =
                    "乘坐${(it.passStationNum + 1)}站 (${minutes}分钟)"
                val itemName = it.busLineName.split("(").run {
                    if (isNotEmpty()) {
                        get(0)
                    } else {
                        it.busLineName
                    }
                }
                showBinding.tvBusName.text = itemName
                val bg = getViewBg(itemName)
                showBinding.tvBusName.setBackgroundResource(bg)
                showBinding.tvBusName.setTextColor(getTextColor(itemName))
                showBinding.viewBg.setBackgroundResource(viewBg1(colorIndex))
                if (!isStartWalk) {
                    // The first segment's upper stripe always uses shape_bus8 and does not come
                    // from the rotation.
                    showBinding.viewBg1.setBackgroundResource(R.drawable.shape_bus8)
                    isStartWalk = true
                } else {
                    // colorIndex - 1 can be -1 before any "线" line; -1 % 3 is -1 in Kotlin and falls
                    // to the else branch.
                    showBinding.viewBg1.setBackgroundResource(viewBg1(colorIndex - 1))
                }
                // This reads colorIndex after getViewBg has advanced it. The first "线" line
                // therefore gets shape_bus2 as its chip but icon_subway_2 as its icon.
                showBinding.ivBusIcon.setImageResource(getViewBgImage(itemName))
                setNumNameList(it, showBinding.rvNumNameList)
                showBinding.tvNumTime.setOnClickListener {
                    setOpen(showBinding.tvNumTime, showBinding.rvNumNameList)
                }
                addView.addView(showBinding.root)
            }
        }
        lastShowBinding?.apply {
            // Only the final bus segment shows the end marker.
            ivBusEnd.visibility=View.VISIBLE
        }
    }

    /**
     * Maps the rotation index to a stripe drawable. Only remainders 0 and 1 are matched
     * explicitly; everything else, negatives included, falls to shape_bus7.
     */
    private fun viewBg1(i: Int): Int {
        return when (i % 3) {
            0 -> R.drawable.shape_bus5
            1 -> R.drawable.shape_bus6
            else -> R.drawable.shape_bus7
        }
    }


    /**
     * Names without "线" always get icon_subway_1.
     */
    private fun getViewBgImage(itemName: String): Int {
        val separator = itemName.split("线")
        if (separator.size == 1) {
            return R.mipmap.icon_subway_1
        }
        return when (colorIndex % 3) {
            0 -> R.mipmap.icon_subway_1
            1 -> R.mipmap.icon_subway_2
            else -> R.mipmap.icon_subway_3
        }
    }

    /**
     * The list runs departure, every passed station, then arrival, in one column. It starts
     * hidden, so setOpen's first tap shows it.
     */
    private fun setNumNameList(busLine: RouteBusLineItem, recyclerView: RecyclerView) {
        val arrayList = arrayListOf<BusStationItem>()
        arrayList.add(busLine.departureBusStation)
        arrayList.addAll(busLine.passStations)
        arrayList.add(busLine.arrivalBusStation)
        recyclerView.adapter = BusPathsStationNameAdapter(arrayList)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
        // This is safe to add unconditionally only because each card's RecyclerView is freshly
        // inflated. Calling it twice on one view would stack decorations.
        recyclerView.addItemDecoration(MyItemDecoration(0, 0, 0, 0))
        recyclerView.visibility = View.GONE
    }

    /**
     * Toggles visibility from the list's current state and swaps the arrow. Bounds are set by hand
     * because setCompoundDrawables draws using the drawable's existing bounds.
     */
    private fun setOpen(textView: TextView, recyclerView: RecyclerView) {
        if (recyclerView.visibility == View.GONE) {
            val drawable =
                ContextCompat.getDrawable(textView.context, R.mipmap.icon_unfold)
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            textView.setCompoundDrawables(null, null, drawable, null)
            recyclerView.visibility = View.VISIBLE
        } else {
            val drawable =
                ContextCompat.getDrawable(textView.context, R.mipmap.icon_open)
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            textView.setCompoundDrawables(null, null, drawable, null)
            recyclerView.visibility = View.GONE
        }
    }

}
