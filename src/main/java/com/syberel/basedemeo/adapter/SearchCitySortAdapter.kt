/*
 * Lists CityData entries by name, with each row made of one text view, and sends taps through
 * sendOnClick.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.data.CityData
import com.syberel.basedemeo.databinding.ItemSerachSortBinding

/**
 * 搜索分类
 */
class SearchCitySortAdapter(

    dataList: MutableList<CityData>,itemDataOnClick: ItemDataOnClick<CityData>

) : BaseAdapter<CityData, ItemSerachSortBinding>(dataList,itemDataOnClick) {

    override fun setDataView(

        binding: ItemSerachSortBinding,data: CityData,position: Int

    ) {
        // The row's root view is itself the text view, so the name fills the whole item and the
        // whole item is the tap target.
        binding.root.text = data.name
        binding.root.setOnClickListener {
            sendOnClick(it,position,data)
        }
    }



}
