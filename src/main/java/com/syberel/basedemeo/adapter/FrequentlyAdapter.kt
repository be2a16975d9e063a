/*
 * Fills each ItemFrequentlyBinding row from a FrequentlyData: name and location go into the two
 * text views, and the name alone decides the icon. A tap on the row goes to sendOnClick with the
 * bound item and position. The code matches Frequently1Adapter except for the layout binding.
 */
package com.syberel.basedemeo.adapter

import android.annotation.SuppressLint
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.R
import com.syberel.basedemeo.data.FrequentlyData
import com.syberel.basedemeo.databinding.ItemFrequentlyBinding

@SuppressLint("UseCompatLoadingForDrawables")
class FrequentlyAdapter(
   dataList: MutableList<FrequentlyData>, itemDataOnClick: ItemDataOnClick<FrequentlyData>
) : BaseAdapter<FrequentlyData, ItemFrequentlyBinding>(dataList, itemDataOnClick) {


    override fun setDataView(
        binding: ItemFrequentlyBinding, data: FrequentlyData, position: Int
    ) {

        binding.tvItemName.text = data.name
        binding.tvItemLocation.text = data.location

        // The match is on the whole string, so "家", "公司" and "添加" show icon_firm while anything
        // else shows icon_add_an_address.
        when(data.name){
            "家" -> {
                binding.icIcon.setImageResource(R.mipmap.icon_firm)
            }
            "公司" -> {
                binding.icIcon.setImageResource(R.mipmap.icon_firm)
            }
            "添加" -> {
                binding.icIcon.setImageResource(R.mipmap.icon_firm)
            }
            else -> {
                binding.icIcon.setImageResource(R.mipmap.icon_add_an_address)
            }

        }



        // The position is the one captured at bind time, and the tap reports it until the row is
        // bound again.
        binding.root.setOnClickListener {
            sendOnClick(it, position, data)
        }
    }
}
