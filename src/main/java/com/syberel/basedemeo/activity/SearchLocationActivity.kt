/*
 * Place-search screen that shows saved frequent addresses in a horizontal list, past searches in a
 * vertical list, and live input tips while the user types. Text typed into the input box goes to
 * InputTipsTool, whose callback refills tipList and refreshes the tips list. Picking a tip hides
 * the keyboard, adds a history entry in memory and through UserDBHelper, then opens
 * SearchMapActivity with that tip. Frequent addresses edited on another screen come back through
 * eventData, which updates or inserts them in dataList and saves them. Each adapter holds one of
 * the mutable list fields, so after setup every change mutates that list and then notifies its
 * adapter.
 */
package com.syberel.basedemeo.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.MyTextWatcher

import com.syberel.basedemeo.SearchMapActivity
import com.syberel.basedemeo.adapter.FrequentlyAdapter
import com.syberel.basedemeo.adapter.HistoryAdapter
import com.syberel.basedemeo.adapter.TipsAdapter
import com.syberel.basedemeo.data.FrequentlyData
import com.syberel.basedemeo.data.SearchHistoryData
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.ActivitySearchLocationBinding
import com.syberel.basedemeo.helper.UserDBHelper
import com.syberel.basedemeo.tool.map.InputTipsTool

class SearchLocationActivity: BaseActivity<ActivitySearchLocationBinding>() {

    private val dataList: MutableList<FrequentlyData> = mutableListOf()  //常用地址列表
    private val dataHistoryList : MutableList<SearchHistoryData> = mutableListOf() //搜索历史列表
    private val tipList: MutableList<TipsData> = mutableListOf() //正在输入搜索地址提示列表
    /**
     * Lazy, so the tool is built on the first non-empty input. Every result it reports replaces
     * the tips list through setAdapterDataSetChanged.
     */
    private val inputTipsTool : InputTipsTool by lazy { //搜索提示工具
        InputTipsTool(this, DataCallCustom{
            setAdapterDataSetChanged(it)
        })
    }
    /**
     * The first bundle value, as a string, is the city passed on when FrequentlyActivity is
     * opened.
     */
    private val cityName : String by lazy { getBundleData(0).toString() }

    /**
     * Only FrequentlyData payloads are handled; any other event data is ignored here.
     */
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        val frequentlyData = data.data
        if (frequentlyData is FrequentlyData){
            var isRefresh = false
            // Matching is by id, and the loop does not stop early, so every entry with that id
            // gets the new name, location and tipsData.
            for (f in dataList){
                if (frequentlyData.id == f.id){
                    f.name = frequentlyData.name
                    f.location = frequentlyData.location
                    f.tipsData = frequentlyData.tipsData
                    binding.rvFrequentlyList.adapter?.notifyDataSetChanged()
                    isRefresh = true
                }
            }
            // A new entry goes just before the current last element, so that element stays last:
            // [A, B, X] becomes [A, B, New, X]. This step needs dataList to hold at least one
            // element.
            if (!isRefresh){
                val furthestData = dataList.last()
                dataList.remove(furthestData)
                dataList.add(frequentlyData)
                dataList.add(furthestData)
                binding.rvFrequentlyList.adapter?.notifyDataSetChanged()
            }
            // Saved in both the update and the insert case.
            UserDBHelper.userDBHelper.insertFrequentlyData(frequentlyData)
        }
    }

    override fun initData() {
        // Both lists are filled before the adapters are attached, so no notify call is needed
        // here.
        dataList.addAll(UserDBHelper.userDBHelper.queryFrequentlyData())
        dataHistoryList.addAll(UserDBHelper.userDBHelper.querySearchHistoryData())
        // The empty hint is hidden only when stored history exists.
        if (dataHistoryList.size > 0){
            binding.tvNoData.visibility = View.GONE
        }
        binding.rvFrequentlyList.apply {  //常用地址列表设置
            adapter = FrequentlyAdapter(dataList, ItemDataOnClickCustom { _, _, data ->
                if (data.tipsData == null){  //点击添加常用地址
                    val intent = Intent(AppDisposition.appContext, FrequentlyActivity::class.java)
                        .putExtras(MyBundleData.setKeyData(dataList, cityName))
                    // Starting an activity from the application context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppDisposition.appContext.startActivity(intent)
                }else{  //点击地址跳转搜索地点地图界面
                    val intent = Intent(AppDisposition.appContext, SearchMapActivity::class.java)
                        .putExtras(MyBundleData.setKeyData(data.tipsData!!))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    AppDisposition.appContext.startActivity(intent)
                }
            })
            layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,false
            )
            addItemDecoration(MyItemDecoration(30,0,30,0))
        }
        binding.tvSeeAll.setOnClickListener {   //查看全部常用按钮
            val intent = Intent(AppDisposition.appContext, FrequentlyActivity::class.java)
                .putExtras(MyBundleData.setKeyData(dataList, getBundleData(0).toString()))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppDisposition.appContext.startActivity(intent)
        }
        binding.rvHistoryList.apply {   //搜索记录列表设置
            adapter = HistoryAdapter(dataHistoryList, ItemDataOnClickCustom { _, _, data ->
                val intent = Intent(AppDisposition.appContext, SearchMapActivity::class.java)
                    .putExtras(MyBundleData.setKeyData(data.tipsData))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppDisposition.appContext.startActivity(intent)
            })
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(30,0,0,30))
        }
        binding.rvLocation.apply {  //搜索提示列表设置
            adapter = TipsAdapter(tipList, ItemDataOnClickCustom { _, _, data ->
                offInputMethodManager() //关闭软键盘
                binding.edInputLocationName.setText(data.name) //设置搜索输入框数据
                // Each history entry pairs the current time in milliseconds with the chosen tip.
                val insertData = SearchHistoryData(System.currentTimeMillis(),data)
                dataHistoryList.add(insertData) //加入搜索记录数据集合更新UI
                // The entry was appended, so its position is the last index.
                binding.rvHistoryList.adapter?.notifyItemInserted(dataHistoryList.size - 1)
                binding.tvNoData.visibility = View.GONE
                UserDBHelper.userDBHelper.insertSearchHistoryData(insertData) // 存入数据库
                binding.rvLocation.visibility = View.GONE
                //点击提示跳转搜索地点地图界面
                val intent = Intent(AppDisposition.appContext, SearchMapActivity::class.java)
                    .putExtras(MyBundleData.setKeyData(data))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppDisposition.appContext.startActivity(intent)
            })
            layoutManager = GridLayoutManager(context, 1)
            addItemDecoration(MyItemDecoration(0,20,0,20))
        }
    }

    override fun initOnclick() {
        binding.ivLocationBreak.setOnClickListener {
            finish()
        }
        binding.tvLocationBreak.setOnClickListener {
            binding.edInputLocationName.setText("")
        }
        binding.tvClearAll.setOnClickListener {
            // Skips the database call when there is nothing to clear. Rows are deleted before the
            // list is cleared because the list itself is what gets passed to the delete call.
            if (dataHistoryList.size > 0){
                UserDBHelper.userDBHelper.deleteSearchHistoryData(dataHistoryList)
                dataHistoryList.clear()
                binding.rvHistoryList.adapter?.notifyDataSetChanged()
                binding.tvNoData.visibility = View.VISIBLE
            }
        }
        // Non-empty text shows the tips list and requests tips; empty text only hides the list and
        // keeps the old tips.
        binding.edInputLocationName.addTextChangedListener(MyTextWatcher(onTextChanged = { s, _, _, _ ->
            if (!TextUtils.isEmpty(s)){
                if (binding.rvLocation.visibility == View.GONE) binding.rvLocation.visibility = View.VISIBLE
                inputTipsTool.setText(s.toString())
            }else{
                binding.rvLocation.visibility = View.GONE
            }
        }))
    }

    /**
     * The contents are replaced in place because the adapter holds this same list object.
     */
    private fun setAdapterDataSetChanged(tipsList: List<TipsData>){
        tipList.clear()
        tipList.addAll(tipsList)
        binding.rvLocation.adapter?.notifyDataSetChanged()
    }

    private fun offInputMethodManager(){
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Passing 0 as flags hides the keyboard for the window that holds the decor view.
        imm.hideSoftInputFromWindow(this.window.decorView.windowToken, 0)
        tipList.clear()
        binding.rvLocation.adapter?.notifyDataSetChanged()
    }
}
