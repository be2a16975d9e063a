/*
 * Builds a menu-like list from UserMyData, where each row shows itemName beside the image idImage,
 * and taps go to sendOnClick.
 */
package com.syberel.basedemeo.adapter

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClick
import com.syberel.basedemeo.data.UserMyData
import com.syberel.basedemeo.databinding.ItemUserBinding

class UserAdapter(

    dataList: List<UserMyData>,itemDataOnClick: ItemDataOnClick<UserMyData>

) : BaseAdapter<UserMyData, ItemUserBinding>(dataList, itemDataOnClick) {

    override fun setDataView(
        binding: ItemUserBinding, data: UserMyData, position: Int
    ) {
        binding.tvItemText.text = data.itemName
        // idImage is used directly as a resource id, so it must name an existing drawable or
        // mipmap, or setImageResource cannot load it.
        binding.ivItemImage.setImageResource(data.idImage)

        binding.root.setOnClickListener {
            sendOnClick(it,position,data)
        }

    }
}
