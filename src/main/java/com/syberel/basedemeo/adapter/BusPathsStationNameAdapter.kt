/*
 * Shows each bus station's name in a row; no click listener is passed, so the rows only display
 * text.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter

import com.amap.api.services.busline.BusStationItem
import com.syberel.basedemeo.databinding.ItemBusLinsNameBinding

class BusPathsStationNameAdapter(dataList: List<BusStationItem>) : BaseAdapter<BusStationItem, ItemBusLinsNameBinding>(dataList) {
    override fun setDataView(binding: ItemBusLinsNameBinding, data: BusStationItem, position: Int) {
        binding.tvStationName.text = data.busStationName
    }
}
