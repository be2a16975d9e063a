/*
 * Shows a SearchHistoryData as its place name above its city name, using the same
 * ItemHistoryBinding row as HistoryAdapter, and reports taps through sendOnClick. Unlike
 * HistoryAdapter, it takes a read-only List.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.data.SearchHistoryData
import com.syberel.basedemeo.databinding.ItemHistoryBinding

class LocationAdapter(
     dataList: List<SearchHistoryData>, itemDataOnClick: ItemDataOnClick<SearchHistoryData>
) : BaseAdapter<SearchHistoryData, ItemHistoryBinding>(dataList, itemDataOnClick) {

    override fun setDataView(
        binding: ItemHistoryBinding, data: SearchHistoryData, position: Int
    ) {

        // Name and cityName are handed straight to setText, without the toString() calls
        // HistoryAdapter uses.
        binding.tvPosLocation.setText(data.tipsData.name)

        binding.tvSubLocation.setText(data.tipsData.cityName)

        binding.root.setOnClickListener {
                sendOnClick(it, position, data)
        }

    }
}
