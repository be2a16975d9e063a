/*
 * Lets the user search for a place and choose it as the location of a frequently used entry. The
 * entry comes from bundle slot 0 and the city name from slot 1. Each non-empty edit of the input
 * field sends the text and the city to InputTipsQueryTool, whose callback replaces dataList and
 * redraws the list. Tapping a result either builds a new FrequentlyData or updates the one passed
 * in. The entry is then posted to FrequentlyActivity and SearchLocationActivity through EventBus,
 * and the screen closes.
 */
package com.syberel.basedemeo.activity

import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.MyTextWatcher

import com.syberel.basedemeo.adapter.LocationAdapter
import com.syberel.basedemeo.data.FrequentlyData
import com.syberel.basedemeo.data.SearchHistoryData
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.ActivityAddFrequentlyBinding
import com.syberel.basedemeo.tool.map.InputTipsQueryTool

class AddFrequentlyActivity : BaseActivity<ActivityAddFrequentlyBinding>() {
    val dataList: ArrayList<SearchHistoryData> = ArrayList<SearchHistoryData>()

    /**
     * Read lazily, so the bundle is read only when the first non-empty text change sends a query.
     */
    private val cityName: String by lazy { getBundleData(1).toString() }

    private val queryTool: InputTipsQueryTool by lazy {
        // Built on the first non-empty text change. Its callback clears dataList before refilling
        // it, so each new set of tips replaces the old results instead of adding to them.
        InputTipsQueryTool(this, DataCallCustom<List<TipsData>> { it ->
            dataList.clear()
            // Each result gets a distinct id, counting up from the current time
            var id = System.currentTimeMillis()
            for (tipsData in it) {
                // For example, with three tips and a start time t, the ids become t, t+1 and t+2.
                dataList.add(SearchHistoryData(id++, tipsData))
            }
            binding.rvAddressList.adapter?.notifyDataSetChanged()
        })
    }

    /**
     * Replaced, not modified, when a placeholder entry is picked, so it always refers to the
     * object posted on the tap.
     */
    private lateinit var frequentlyData: FrequentlyData

    override fun initData() {
        frequentlyData = getBundleData(0) as FrequentlyData
        binding.rvAddressList.adapter = LocationAdapter(dataList,
            ItemDataOnClickCustom<SearchHistoryData> { _, _, data ->
                if (frequentlyData.name == "添加") {
                    // An entry named "添加" counts as a placeholder. A fresh FrequentlyData with a
                    // time-based id is built from the tip, and the object passed in stays
                    // untouched.
                    frequentlyData = FrequentlyData(
                        System.currentTimeMillis(), data.tipsData.name,
                        data.tipsData.cityName,
                        data.tipsData
                    )
                } else {
                    // An existing entry keeps its id and name; only the location text and tipsData
                    // change. This lets FrequentlyActivity find the row by id.
                    frequentlyData.location = data.tipsData.name
                    frequentlyData.tipsData = data.tipsData
                }
                // The same object goes to two receivers, each addressed by its class name.
                // FrequentlyActivity updates or inserts it by id.
                EventBus.postData(
                    EventBusData(
                        frequentlyData,
                        FrequentlyActivity::class.java.name,
                        true
                    )
                )
                EventBus.postData(
                    EventBusData(
                        frequentlyData,
                        SearchLocationActivity::class.java.name,
                        true
                    )
                )
                finish()
            })
        binding.rvAddressList.layoutManager = GridLayoutManager(binding.rvAddressList.context, 1)
        binding.rvAddressList.addItemDecoration(
            MyItemDecoration(30, 0, 0, 30)
        )
    }
    override fun initOnclick() {
        binding.ivBreak.setOnClickListener { finish() }
        binding.edInputLocationName.addTextChangedListener(
            MyTextWatcher(
                onTextChanged = { charSequence, _, _, _ ->
                    if (!TextUtils.isEmpty(charSequence)) {
                        // Empty text sends no query, so the previous results stay listed.
                        queryTool.setQueryText(charSequence.toString(), cityName)
                    }
                }
            )
        )
    }
}
