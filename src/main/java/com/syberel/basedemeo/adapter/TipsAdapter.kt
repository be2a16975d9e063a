/*
 * Lists TipsData suggestions as one line of text each and sends the tapped item to sendOnClick.
 */
package com.syberel.basedemeo.adapter

import android.text.TextUtils
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.ItemTipsBinding

class TipsAdapter(
    dataList: MutableList<TipsData>, itemDataOnClick: ItemDataOnClick<TipsData>
) : BaseAdapter<TipsData, ItemTipsBinding>(dataList, itemDataOnClick) {

    override fun setDataView(binding: ItemTipsBinding, data: TipsData, position: Int) {


        // TextUtils.isEmpty is true for null or "". So name "Central Park" with cityName "New
        // York" shows "Central Park(New York)", and with no city it shows just "Central Park".
        binding.tvTipsName.text = if (TextUtils.isEmpty(data.cityName)) {
            data.name
        } else {
            data.name + "(" + data.cityName + ")"
        }



        binding.root.setOnClickListener {
            sendOnClick(it,position,data)
        }
    }
}
