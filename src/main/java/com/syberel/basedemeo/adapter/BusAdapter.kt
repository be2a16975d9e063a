/*
 * Binds each transit stop into a list row with its name, its distance and a nested list of the bus
 * lines that serve it. setDataView fills the row and calls addView, which builds the inner line
 * rows. The inner list starts limited to three, and tapping the toggle label rebuilds it in full
 * or limited form. Each line row reads its favourite state through UserDBHelper, and
 * dataIsCollection toggles that state by deleting or inserting a BusCollectionData. Tapping the
 * distance opens BusListMapActivity with the whole stop, and tapping a line row opens
 * SearchMapActivity with a newly built BusCollectionData.
 */
package com.syberel.basedemeo.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusStationItem
import com.syberel.basedemeo.BusListMapActivity
import com.syberel.basedemeo.R
import com.syberel.basedemeo.SearchMapActivity
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.databinding.ItemBus1Binding
import com.syberel.basedemeo.databinding.ItemBusBinding
import com.syberel.basedemeo.helper.UserDBHelper

class BusAdapter(dataList: List<PublicTransitData>) :
    BaseAdapter<PublicTransitData, ItemBusBinding>(dataList) {

    override fun setDataView(binding: ItemBusBinding, data: PublicTransitData, position: Int) {

        binding.itemName.text = data.title
        // The distance gets a metre suffix, so xydistance 250 shows as "250米".
        binding.tvDistance.text = "${data.xydistance}米"

        // j totals the bus lines over every station of this stop. With stations holding 2 and 2
        // lines, j is 4, which is more than the three shown when collapsed, so the toggle becomes
        // visible.
        var j = 0
        data.singleDataList.forEach {
            j += it.busLineItems.size
        }
        if (j <= 3){
            binding.tvOpenList.visibility = View.GONE
        } else binding.tvOpenList.visibility = View.VISIBLE
        // Every bind starts collapsed, and the toggle text is set to match, whatever a recycled
        // row left there.
        binding.tvOpenList.text = "展开全部"
        // Every bind builds the collapsed inner list of at most three line rows.
        addView(
            data.citys,
            data.title,
            data.singleDataList,
            binding.llAddView,
            data.lat,
            data.lng,
            false
        )
        // The label text itself holds the expand state, so a rebind resets that state through the
        // text set above.
        binding.tvOpenList.setOnClickListener {
            // true when the list is currently collapsed and should be expanded
            var expand = (binding.tvOpenList.text.toString() == "展开全部")
            if (expand) {
                addView(
                    data.citys,
                    data.title,
                    data.singleDataList,
                    binding.llAddView,
                    data.lat,
                    data.lng,
                    true
                )
            } else {
                addView(
                    data.citys,
                    data.title,
                    data.singleDataList,
                    binding.llAddView,
                    data.lat,
                    data.lng,
                    false
                )
            }
            // The label flips only after the rebuild, so the next tap reads a state that matches
            // the rows now shown.
            binding.tvOpenList.text = if (expand) "收起" else "展开全部"


        }
        binding.tvDistance.setOnClickListener {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context, and this start goes through AppDisposition.appContext.
            AppDisposition.appContext.startActivity(
                Intent(
                    AppDisposition.appContext,
                    BusListMapActivity::class.java
                ).putExtras(MyBundleData.setKeyData(data)).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            )
        }
    }

    /**
     * Rebuilds viewGroup with one ItemBus1Binding row per bus line, walking all stations in order
     * and stopping at three rows unless isAll is true. City, stop name and coordinates pass
     * through to the favourite and navigation actions.
     */
    private fun addView(
        city: String,
        stationsName: String,
        dataList: List<BusStationItem>,
        viewGroup: ViewGroup,
        latitude: Double,
        longitude: Double,
        isAll: Boolean = false
    ) {
        // Clearing comes first because every bind and every toggle calls this on the same
        // container; without it, rows would pile up.
        viewGroup.removeAllViews()
        // The container's context must be an Activity, or the cast throws. Its layoutInflater
        // inflates each line row.
        val activity = viewGroup.context as Activity
        // j counts rows added across all stations, so the three-row limit spans stations. With 2
        // and 2 lines, the collapsed view shows both lines of the first station and the first line
        // of the second.
        var j = 0
        dataList.forEach { busStationItem ->
            for (busLineItem in busStationItem.busLineItems) {


                if (j < 3 || isAll == true) {
                    // A line with an empty terminal station ends the loop over the rest of that
                    // station's lines, but the next station is still visited.
                    if (TextUtils.isEmpty(busLineItem.terminalStation)) break
                    val binding = ItemBus1Binding.inflate(activity.layoutInflater)
                    binding.tvItemBusName.text = busLineItem.busLineName
                    binding.tvStartOn.text = "开往 ${busLineItem.terminalStation}"
                    // Each row reads its favourite state from the database when it is built.
                    binding.ivCollection.setImageResource(if (isCollection(city, busLineItem.busLineId, stationsName)) R.mipmap.icon_collection_status else R.mipmap.icon_collection)
                    binding.ivCollection.setOnClickListener {
                        dataIsCollection(
                            city,
                            stationsName,
                            busLineItem,
                            binding.ivCollection,
                            latitude,
                            longitude
                        )
                    }
                    binding.root.setOnClickListener {
                        // Each tap builds a new BusCollectionData stamped with the current time,
                        // carrying the same fields a favourite record stores.
                        AppDisposition.appContext.startActivity(
                            Intent(
                                AppDisposition.appContext,
                                SearchMapActivity::class.java
                            ).putExtras(
                                MyBundleData.setKeyData(
                                    BusCollectionData(
                                        System.currentTimeMillis(),
                                        city,
                                        stationsName,
                                        busLineItem,
                                        latitude,
                                        longitude
                                    )
                                )
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    }
                    viewGroup.addView(binding.root)
                    j++
                }
            }

        }
    }

    //查询是否收藏
    private fun isCollection(city: String,otherLineId: String, stationsName: String): Boolean {
        // The arguments go to queryBusCollection in the order line id, city, stop name, which
        // differs from this method's own parameter order.
        return UserDBHelper.userDBHelper.queryBusCollection(
            otherLineId,
            city,
            stationsName
        )
    }

    //收藏数据
    private fun dataIsCollection(
        city: String,
        stationsName: String,
        data: BusLineItem,
        imageView: ImageView, latitude: Double, longitude: Double
    ) {
        // The state is queried again at tap time instead of read from the icon, so repeated taps
        // alternate between delete and insert based on the database.
        val collection = isCollection(city, data.busLineId, stationsName)
        if (collection) {
            //取消收藏
            imageView.setImageResource(R.mipmap.icon_collection)
            UserDBHelper.userDBHelper.deleteBusCollectionData(
                data.busLineId,
                city,
                stationsName
            )
        } else {
            //收藏
            imageView.setImageResource(R.mipmap.icon_collection_status)
            // The current time in milliseconds becomes the record's first field.
            val busCollectionData = BusCollectionData(
                System.currentTimeMillis(),
                city,
                stationsName,
                data,
                latitude,
                longitude
            )
            UserDBHelper.userDBHelper.insertBusCollectionData(busCollectionData)
        }
    }
}
