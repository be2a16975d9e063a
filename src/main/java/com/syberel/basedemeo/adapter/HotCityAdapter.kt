/*
 * Shows each string of a plain List in one text view of an ItemHotCityBinding row and passes taps
 * to sendOnClick.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.databinding.ItemHotCityBinding

class HotCityAdapter(
   dataList: List<String>, itemDataOnClick: ItemDataOnClick<String>
) : BaseAdapter<String, ItemHotCityBinding>(dataList, itemDataOnClick) {

    override fun setDataView(binding: ItemHotCityBinding, data: String, position: Int) {
        binding.tvHotCityName.text =data
        // The listener sends the string itself, not just its index.
        binding.root.setOnClickListener {
            sendOnClick(it,position,data)

        }

    }
}
