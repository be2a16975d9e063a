/*
 * Lets the user find a city by typing a name or tapping one of the fixed hot cities. Both paths
 * call presenter.startGetData, guarded by isGetCityData so that only one lookup runs at a time.
 * The presenter answers through getSuccessful or getMessage, and both clear the flag. A result
 * with a location is posted to CityListActivity over EventBus and the screen closes.
 */
package com.syberel.basedemeo.activity

import android.text.TextUtils
import android.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.showToast
import com.syberel.basedemeo.adapter.HotCityAdapter
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.databinding.ActivityAddCityBinding
import com.syberel.basedemeo.presente.AddCityPresenter

class AddCityActivity : BaseMVPActivity<ActivityAddCityBinding, GetCityData, AddCityPresenter>() {
    /**
     * True while a lookup is pending; extra requests only get a toast until a callback resets it.
     */
    private var isGetCityData = false
    private val dataList=listOf("上海市","北京市","广州市","苏州市","西安市","郑州市","昆明市", "厦门市", "杭州市", "成都市", "武汉市","长沙市","海口市","青岛市","重庆市","贵阳市")
    override fun initData() {
        binding.svQuery.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null or empty query is ignored silently; a pending lookup shows the wait toast
                // instead.
                if (!TextUtils.isEmpty(query) && !isGetCityData) {
                    isGetCityData = true
                    presenter.startGetData(query.toString())
                } else if (isGetCityData) showToast("正在为您查询城市信息中，请耐心等待")
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
        binding.rvHotList.apply {
            // The click callback ignores the view and position and uses only the city name.
            adapter= HotCityAdapter(dataList,ItemDataOnClickCustom { _, _, data: String ->
                if (!isGetCityData) {
                    isGetCityData = true
                    presenter.startGetData(data)
                } else showToast("正在为您查询城市信息中，请耐心等待")
            })
            layoutManager = GridLayoutManager(context,3)
            addItemDecoration(MyItemDecoration(20,30,20,30))
        }
    }

    override fun getMessage(message: String) {
        isGetCityData = false
        showToast("没有这个城市呢,换一个城市查询吧。")
    }

    override fun getSuccessful(data: GetCityData) {
        isGetCityData = false
        // A success without a location counts as not found and shows the same toast as getMessage.
        if (!data.location.isNullOrEmpty()) {
            EventBus.postData(
                EventBusData(
                    data, CityListActivity::class.java.name,true
                )
            )
            finish()
        } else showToast("没有这个城市呢,换一个城市查询吧。")
    }
}
