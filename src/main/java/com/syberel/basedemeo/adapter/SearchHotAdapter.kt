/*
 * Shows hot-city CityData entries by name in single-text-view rows built from a read-only List,
 * and sends taps with the item to sendOnClick.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.data.CityData
import com.syberel.basedemeo.databinding.ItemSerachHotCityBinding

/**
 * 热门城市适配器
 */
class SearchHotAdapter(

    dataList: List<CityData>,

    itemDataOnClick: ItemDataOnClick<CityData>

) : BaseAdapter<CityData, ItemSerachHotCityBinding>(dataList,itemDataOnClick) {

    override fun setDataView(

            binding: ItemSerachHotCityBinding,

            data: CityData,

            position: Int

    ) {
        // The root view of ItemSerachHotCityBinding carries the text itself, so no child view
        // lookup is needed.
        binding.root.text = data.name
        binding.root.setOnClickListener {
            sendOnClick(it,position,data)
        }
    }



}
