/*
 * Shows the details of one bus line. It reads a BusLineItem and a PublicTransitData from bundle
 * slots 0 and 1, and lets the user add or remove the line as a saved entry through UserDBHelper.
 * It also asks BusDataPresenter for the line's data, keyed by the current city and the line name.
 * The presenter answers through getSuccessful or getMessage, and both close the loading dialog
 * that initData opens. If the saved state was toggled, onDestroy posts EventBus events so that
 * BusListMapActivity and PublicTransitFragment refresh.
 */
package com.syberel.basedemeo

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.DialogManagerTool
import cn.torretia.newmymvpkotlin.tool.TimeStampTool
import cn.torretia.newmymvpkotlin.tool.showToast

import com.amap.api.services.busline.BusLineItem
import com.syberel.basedemeo.adapter.BusDataAdapter
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.data.PublicTransitData
import com.syberel.basedemeo.data.PublicTransitSingleData
import com.syberel.basedemeo.databinding.ActivityBusDataBinding
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.helper.UserDBHelper
import com.syberel.basedemeo.presente.BusDataPresenter

class BusDataActivity :
    BaseMVPActivity<ActivityBusDataBinding, PublicTransitSingleData, BusDataPresenter>() {

    private lateinit var imageView: ImageView

    /**
     * Set once the collection icon has been tapped at least once; onDestroy posts its refresh
     * events only when this is true.
     */
    private var isChange: Boolean = false

    /**
     * Mirrors whether this line is stored in the collection table; it picks the icon and decides
     * whether a tap deletes or inserts.
     */
    private var queryBusCollection: Boolean = false

    /**
     * Lazy, so bundle slot 0 is read on first use; a wrong type there throws ClassCastException at
     * that point.
     */
    private val busLineItem: BusLineItem by lazy {
        getBundleData(0) as BusLineItem
    }

    private val publicTransitData: PublicTransitData by lazy {
        getBundleData(1) as PublicTransitData
    }

    override fun initData() {
        val name = busLineItem.busLineName
        val split = name.split("(")
        binding.myTitle.titleView.text = split[0]
        queryBusCollection = isCollection()
        imageView = ImageView(this)
        setImageId()
        binding.myTitle.addRightView(imageView)
        imageView.setOnClickListener {
            isChange = true
            // A saved line is deleted by the same busLineId, citys and title keys that
            // isCollection queries; otherwise a new record stamped with the current millis is
            // inserted.
            if (queryBusCollection) {
                UserDBHelper.userDBHelper.deleteBusCollectionData(
                    busLineItem.busLineId,
                    publicTransitData.citys, publicTransitData.title
                )
            } else {
                val busCollectionData = BusCollectionData(
                    System.currentTimeMillis(), publicTransitData.citys,
                    publicTransitData.title, busLineItem,
                    publicTransitData.lat, publicTransitData.lng
                )
                UserDBHelper.userDBHelper.insertBusCollectionData(
                    busCollectionData
                )
            }
            // The state is flipped after the database write so that setImageId shows the new
            // state.
            queryBusCollection = !queryBusCollection
            setImageId()
        }
        // The loading dialog is opened here and closed by whichever presenter callback runs.
        presenter.startGetData(PublicTransitFragment.rightNowCityName, split[0])
        DialogManagerTool.openLoadingDialog(this, "正在为您查询数据中，请稍等")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isChange) {
            EventBus.postData(
                EventBusData(
                    true,
                    BusListMapActivity::class.java.name,
                    true
                )
            )
            EventBus.postData(
                EventBusData(
                    true,
                    PublicTransitFragment::class.java.name,
                    true
                )
            )
        }
    }

    private fun isCollection(): Boolean {
        return UserDBHelper.userDBHelper.queryBusCollection(
            busLineItem.busLineId,
            publicTransitData.citys, publicTransitData.title
        )
    }

    private fun setImageId() {
        if (!queryBusCollection) {
            imageView.setImageResource(R.mipmap.icon_collection)
        } else {
            imageView.setImageResource(R.mipmap.icon_collection_status)
        }
    }

    override fun getMessage(message: String) {
        showToast("查询数据失败,请稍后再试试吧！")
        DialogManagerTool.dismissLoadingDialog()
    }

    /**
     * Passed to BusDataAdapter; getSuccessful sets it false when the current time falls outside
     * the line's first and last departure.
     */
    private var isHave: Boolean = true

    override fun getSuccessful(data: PublicTransitSingleData) {
        DialogManagerTool.dismissLoadingDialog()
        val systemCurrentTimeMillis = System.currentTimeMillis()
        // Today's date is formatted as "yyyy/MM/dd" and then joined with fir_time or end_time plus
        // ":00", e.g. fir_time "06:30" gives "<today> 06:30:00" for TimeStampTool to turn into
        // millis.
        val systemCurrentTimeStr =
            TimeStampTool.getTimeDateString(
                systemCurrentTimeMillis,
                "yyyy-MM-dd"
            ).replace("-", "/")
        // Outside the first/last departure times of today the line counts as not operating
        val fir =
            TimeStampTool.getTimeLongString(systemCurrentTimeStr + " " + data.lineinfo.fir_time + ":00")
        if (systemCurrentTimeMillis < fir) {
            isHave = false
        }
        val end =
            TimeStampTool.getTimeLongString(systemCurrentTimeStr + " " + data.lineinfo.end_time + ":00")
        if (systemCurrentTimeMillis > end) {
            isHave = false
        }
        if (!isHave) {
            binding.tvStationNum.text = "停止运营中"
        }
        binding.rvBusList.let {
            // With no bus list, no station is marked as arrived and the adapter still gets all
            // stations.
            if (data.buses != null) {
                // A station at zero-based index has arrived buses when a bus reports dis_stat
                // equal to index + 1, so dis_stat counts stations from 1.
                for (index in data.stations.indices) {
                    val stationsData = data.stations[index]
                    for (bus in data.buses) {
                        // For example, a bus reporting dis_stat 3 marks stations[2]; several buses
                        // may mark the same station.
                        if ((index + 1) == bus.dis_stat) {
                            stationsData.isArrive = true
                        }
                    }
                }
            }
            it.adapter = BusDataAdapter(isHave, data.stations)
            // Stations are laid out in a single horizontal row.
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.addItemDecoration(
                MyItemDecoration(0, 0, 0, 0)
            )
        }
        binding.tvStart.text = data.lineinfo.sta_sta
        binding.tvEnd.text = data.lineinfo.end_sta
        binding.tvTime.text = "首" + data.lineinfo.fir_time + " 末" + data.lineinfo.end_time
        binding.tvMoney.text = "票价：" + data.lineinfo.bus_money + "元"
    }

}
