/*
 * Shows the saved cities, which are stored through UserDBHelper, and lets the user pick, add or
 * delete them. initData loads the stored rows into dataList, and the lazily built CityListAdapter
 * displays them. Picking a city posts it to WeatherFragment and closes the screen. New cities
 * arrive through eventData: they are skipped if their first location name is already listed, and
 * otherwise appended and stored. The title's right-hand text toggles an edit flag on every item,
 * and the adapter's delete callback removes an item from both the list and the database.
 */
package com.syberel.basedemeo.activity

import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.AppDisposition

import com.syberel.basedemeo.adapter.CityListAdapter
import com.syberel.basedemeo.data.GetCityData
import com.syberel.basedemeo.databinding.ActivityCityListBinding
import com.syberel.basedemeo.fragment.WeatherFragment
import com.syberel.basedemeo.helper.UserDBHelper

class CityListActivity : BaseActivity<ActivityCityListBinding>() {
    companion object {
        /**
         * Set from bundle slot 0 in initData. Because it sits in the companion object, it outlives
         * any single instance and can be read as CityListActivity.cityChoose.
         */
        var cityChoose = ""
    }

    private val dataList: ArrayList<GetCityData> = ArrayList<GetCityData>()

    private val cityListAdapter: CityListAdapter by lazy {
        CityListAdapter(dataList, ItemDataOnClickCustom<GetCityData> { _, _, data ->
            EventBus.postData(EventBusData(data, WeatherFragment::class.java.name, true))
            finish()
        })
    }

    override fun eventData(data: EventBusData) {
        super.eventData(data)
        val getCityData = data.data as GetCityData
        var isInsert = true
        // Only the first entry of each location list is compared, by name. A match anywhere in the
        // list keeps the city from being added again.
        for (cityData in dataList) {
            if (cityData.location[0].name == getCityData.location[0].name) {
                isInsert = false
            }
        }
        if (isInsert) {
            dataList.add(getCityData)
            // The new item's index is the last one; for example, after adding to a list of 4 it is
            // 4.
            cityListAdapter.notifyItemInserted(dataList.size - 1)
            // Stored only when new, so this path writes no second row with the same first location
            // name.
            UserDBHelper.userDBHelper.insertGetCityData(getCityData)
        }
    }

    override fun initData() {
        cityChoose = getBundleData(0).toString()
        dataList.addAll(UserDBHelper.userDBHelper.queryGetCityData())
        binding.rvCityList.adapter = cityListAdapter
        binding.rvCityList.layoutManager = GridLayoutManager(binding.rvCityList.context, 1)
        binding.rvCityList.addItemDecoration(
            MyItemDecoration(
                15, 15, 15, 15
            )
        )
        // Removal by object equality, then a full redraw, then the database delete.
        cityListAdapter.setDeleteCall(DataCallCustom<GetCityData> {
            dataList.remove(it)
            cityListAdapter.notifyDataSetChanged()
            UserDBHelper.userDBHelper.deleteGetCityData(it)
        })
        val rightView = TextView(this).apply {
            text = "编辑"
            textSize = 14f
            setTextColor(Color.parseColor("#FF2E6DFF"))
        }
        binding.cityTitle.addRightView(rightView)
        rightView.setOnClickListener {
            // The label text holds the mode. When it reads "编辑", every item's isEdit becomes true
            // and the label changes to "取消"; tapping again clears the flags and restores the
            // label.
            var isEdit = rightView.text == "编辑"
            for (data in dataList
            ) {
                data.isEdit = isEdit
            }
            rightView.text = if (isEdit) "取消" else "编辑"
            cityListAdapter.notifyDataSetChanged()
        }
        binding.llAddCity.setOnClickListener {
            val intent = Intent(AppDisposition.appContext, AddCityActivity::class.java)
            // Starting an activity from the application context rather than an activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppDisposition.appContext.startActivity(intent)
        }
    }

    override fun onDestroy() {
        cityListAdapter.clearHttp()
        super.onDestroy()
    }
}
