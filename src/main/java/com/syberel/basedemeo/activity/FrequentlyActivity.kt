/*
 * Lists the frequently used entries passed in bundle slot 0 and keeps them in step with edits made
 * on AddFrequentlyActivity. Tapping a row opens that screen with the row's data and the city name
 * from slot 1, and the result comes back through eventData. A FrequentlyData whose id matches a
 * row updates that row's name and location. One with no match is inserted just before the final
 * entry, and the whole list is redrawn.
 */
package com.syberel.basedemeo.activity

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData

import com.syberel.basedemeo.adapter.Frequently1Adapter
import com.syberel.basedemeo.data.FrequentlyData
import com.syberel.basedemeo.databinding.ActivityFrequentlyBinding

class FrequentlyActivity : BaseActivity<ActivityFrequentlyBinding>() {

    private val dataList: ArrayList<FrequentlyData> = ArrayList()
    /**
     * Read only when a row is tapped, then passed with the row into the add screen's bundle.
     */
    private val cityName: String by lazy { getBundleData(1).toString() }

    override fun eventData(data: EventBusData) {
        super.eventData(data)
        val frequentlyData = data.data
        if (frequentlyData is FrequentlyData) {
            var isNew = true
            for (index in dataList.indices) {
                val old = dataList[index]
                // Matching is by id. The loop keeps scanning after a hit, so every row with that
                // id is updated.
                if (frequentlyData.id == old.id) {
                    old.name = frequentlyData.name
                    old.location = frequentlyData.location
                    binding.rvFrequentlyList.adapter?.notifyDataSetChanged()
                    isNew = false
                }
            }
            if (isNew) {
                // Keep the last entry at the end; the new item goes just before it
                val rmData = dataList.last()
                dataList.remove(rmData)
                dataList.add(frequentlyData)
                dataList.add(rmData)
                binding.rvFrequentlyList.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        // Unchecked cast, so bundle slot 0 must hold a list of FrequentlyData.
        dataList.addAll(getBundleData(0) as List<FrequentlyData>)
        binding.rvFrequentlyList.adapter =
            Frequently1Adapter(dataList,
                ItemDataOnClickCustom<FrequentlyData> { _, _, data ->
                    val intent = Intent(
                        AppDisposition.appContext,
                        AddFrequentlyActivity::class.java
                    ).putExtras(
                        MyBundleData.setKeyData(data, cityName)
                    )
                    // Needed because the activity is started from the application context, not
                    // from this activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppDisposition.appContext.startActivity(intent)
                })
        binding.rvFrequentlyList.layoutManager = GridLayoutManager(binding.rvFrequentlyList.context, 1)
        binding.rvFrequentlyList.addItemDecoration(
            MyItemDecoration(15, 20, 15, 20)
        )
    }
}
