/*
 * Binds the bus lines of one stop, given as publicTransitData, into rows showing the line name,
 * its terminal, a favourite icon and an operating-status label. Favourite lookups and toggles go
 * through UserDBHelper and are keyed on the line id, the stop's city and the stop title. Row taps
 * are forwarded via sendOnClick to the ItemDataOnClick handed to BaseAdapter. isRunning sets the
 * status label by comparing the current clock with the line's first and last bus times.
 */
package com.syberel.basedemeo.adapter

import android.widget.ImageView
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import cn.torretia.newmymvpkotlin.tool.showLog
import com.amap.api.services.busline.BusLineItem
import com.syberel.basedemeo.R
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.databinding.ItemBus1Binding
import com.syberel.basedemeo.helper.UserDBHelper
import android.widget.TextView

/**
 * 路线列表
 */
class BusListAdapter(
    private val publicTransitData: PublicTransitData,
    dataList: List<BusLineItem>,
    itemDataOnClick: ItemDataOnClick<BusLineItem>
) : BaseAdapter<BusLineItem, ItemBus1Binding>(dataList,itemDataOnClick) {

    override fun setDataView(binding: ItemBus1Binding, data: BusLineItem, position: Int) {
        binding.tvItemBusName.text = data.busLineName
        binding.tvStartOn.text = "开往 ${data.terminalStation}"

        // Only the line id and stop title are passed here, because isCollection adds
        // publicTransitData.citys itself.
        binding.ivCollection.setImageResource(if (isCollection(data.busLineId,publicTransitData.title)) R.mipmap.icon_collection_status else R.mipmap.icon_collection)
        binding.ivCollection.setOnClickListener {

            dataIsCollection(publicTransitData.title, data, binding.ivCollection,publicTransitData.lat,publicTransitData.lng)
        }
        binding.root.setOnClickListener {
            // The tap reports the bound position and line to the listener given to the
            // constructor.
            sendOnClick(it,position,data)
        }
        // Status text is emptied when either time is missing, so a recycled row shows no older value.
        isRunning(data,binding.tvItemBusToast)
    }

    //判断是否在运营
    private fun isRunning(data: BusLineItem,textView: TextView){
        showLog("${data.firstBusTime?.time}","ppppppppppppppp")
        // Both times must be present for a status to be shown.
        if (data.firstBusTime != null && data.lastBusTime != null){
            val currentTimeMillis = System.currentTimeMillis()
            // The check compares absolute epoch milliseconds. With firstBusTime at 1000,
            // lastBusTime at 5000 and the clock at 3000, both checks pass and the label shows the
            // running text. At 6000, notEnded is false and the label shows the stopped text.
            val started = currentTimeMillis - data.firstBusTime.time >= 0
            val notEnded = currentTimeMillis - data.lastBusTime.time <= 0
            if (started && notEnded){
                textView.text = "运营中"
            }else{
                textView.text = "已停止运营"
            }
        } else textView.text = ""
    }

    //查询是否收藏
    private fun isCollection(otherLineId: String,stationsName: String): Boolean {
        // The city always comes from the adapter's publicTransitData, so all rows share it.
        return UserDBHelper.userDBHelper.queryBusCollection(
            otherLineId,
            publicTransitData.citys,
            stationsName
        )
    }

    //收藏数据
    private fun dataIsCollection(
        stationsName: String,
        data: BusLineItem,
        imageView: ImageView, latitude: Double,longitude: Double
    ) {
        // The state is queried again on each tap rather than taken from the icon, so the icon and
        // the record follow what is stored.
        val collection = isCollection(data.busLineId,stationsName)
        if (collection) {
            //取消收藏
            imageView.setImageResource(R.mipmap.icon_collection)
            UserDBHelper.userDBHelper.deleteBusCollectionData(data.busLineId,publicTransitData.citys,stationsName)
        } else {
            //收藏
            imageView.setImageResource(R.mipmap.icon_collection_status)
            val busCollectionData = BusCollectionData(System.currentTimeMillis(), publicTransitData.citys,stationsName,data,latitude,longitude)
            UserDBHelper.userDBHelper.insertBusCollectionData(busCollectionData)
        }
    }
}
