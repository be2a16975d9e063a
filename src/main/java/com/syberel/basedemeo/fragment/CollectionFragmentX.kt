/*
 * Shows the saved bus routes from UserDBHelper as one card per row. initData fills dataList and
 * attaches the adapter to it. onResume queries again and redraws only when the stored routes
 * differ from what is shown, so edits made on other screens appear on return.
 */
package com.syberel.basedemeo.fragment

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration

import com.syberel.basedemeo.adapter.CollectionXAdapter
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.databinding.FragmentCollectionBinding
import com.syberel.basedemeo.helper.UserDBHelper

class CollectionFragmentX : BaseFragment<FragmentCollectionBinding>() {
    val dataList = mutableListOf<BusCollectionData>()
    override fun initData() {
        // The list is cleared and refilled instead of reassigned, so the adapter created below
        // keeps receiving the same list object.
        dataList.clear()
        dataList.addAll(UserDBHelper.userDBHelper.queryBusCollectionList())
        binding.rvCollectionList.apply {
            adapter = CollectionXAdapter(dataList)
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(28, 30, 28, 30))
        }
    }

    override fun onResume() {
        super.onResume()
        val list = UserDBHelper.userDBHelper.queryBusCollectionList()
        // Any change in the saved routes reloads the list, also swapping one saved route for
        // another with the count unchanged.
        if (list != dataList) {
            dataList.clear()
            dataList.addAll(list)
            binding.rvCollectionList.adapter?.notifyDataSetChanged()
        }
    }
}
