/*
 * Lists the saved places read from UserDBHelper in a one-column RecyclerView. initData loads the
 * rows into dataList and attaches the adapter. onResume queries the database again and refreshes
 * the view only when the rows differ, so returning to the screen shows places saved or removed
 * elsewhere.
 */
package com.syberel.basedemeo.fragment

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration

import com.syberel.basedemeo.adapter.CollectionDAdapter
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.FragmentCollectionBinding
import com.syberel.basedemeo.helper.UserDBHelper

class CollectionFragmentD : BaseFragment<FragmentCollectionBinding>() {
    val dataList = mutableListOf<TipsData>()
    override fun initData() {
        // dataList is filled in place rather than replaced, so the list object handed to the
        // adapter stays the same one through each reload.
        dataList.clear()
        dataList.addAll(UserDBHelper.userDBHelper.queryPlaceCollectionList())
        binding.rvCollectionList.apply {
            adapter = CollectionDAdapter(dataList)
            // A grid with a span count of 1 puts one card on each row.
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(28, 30, 28, 30))
        }
    }

    override fun onResume() {
        super.onResume()
        val list = UserDBHelper.userDBHelper.queryPlaceCollectionList()
        // Any change in the saved places reloads the list, also one that keeps the count the same
        // (one removed, one added).
        if (list != dataList) {
            dataList.clear()
            dataList.addAll(list)
            binding.rvCollectionList.adapter?.notifyDataSetChanged()
        }
    }
}
