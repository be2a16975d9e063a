/*
 * Lists search-history entries by showing the place name and city name of each entry's tipsData in
 * an ItemHistoryBinding row. Taps go back through sendOnClick.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.data.SearchHistoryData
import com.syberel.basedemeo.databinding.ItemHistoryBinding

class HistoryAdapter(
   dataList: MutableList<SearchHistoryData>, itemDataOnClick: ItemDataOnClick<SearchHistoryData>
) : BaseAdapter<SearchHistoryData, ItemHistoryBinding>(dataList, itemDataOnClick) {


    override fun setDataView(
        binding: ItemHistoryBinding, data: SearchHistoryData, position: Int
    ) {
        binding.tvPosLocation.text = data.tipsData.name.toString()
        binding.tvSubLocation.text = data.tipsData.cityName.toString()

        // The listener is set on every bind and replaces the one from the row's previous item, so
        // a tap always reports the current data.
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
    }
}
