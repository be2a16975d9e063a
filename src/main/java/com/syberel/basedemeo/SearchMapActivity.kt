/*
 * Shows one place or bus stop on a map, lets the user add or remove it as a favourite, and can
 * open LocationShowActivity for it. initData reads either a TipsData or a BusCollectionData from
 * the bundle and fills the labels, coordinates and favourite state from it. The favourite icon
 * click writes to the matching UserDBHelper table and flips the local flag. The delayed camera
 * move reads latitude and longitude only when it runs. On destroy, any favourite tap posts an
 * event for PublicTransitFragment.
 */
package com.syberel.basedemeo

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.ActivitySearchMapBinding
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.helper.UserDBHelper
import com.syberel.basedemeo.tool.MapTool

class SearchMapActivity : BaseActivity<ActivitySearchMapBinding>() {
    private var latitude = 0.0//纬度
    private var longitude = 0.0//经度
    private var tipsData: TipsData? = null
    /**
     * Mirrors the database state; after each write it is flipped locally rather than queried
     * again.
     */
    private var queryCollection: Boolean = false      //true已收藏，false没收藏
    private var busCollectionData: BusCollectionData? = null//传参的公交车
    private var isChange = false    //是否有改变过收藏
    /**
     * Lazy so that binding is only touched on first use, after the layout exists.
     */
    private val mapTool: MapTool by lazy { MapTool(binding.mapNew) }
    override fun onCreateData(savedInstanceState: Bundle?) {
        super.onCreateData(savedInstanceState)
        // MapTool observes the activity lifecycle, so it receives the lifecycle events without
        // explicit calls here.
        lifecycle.addObserver(mapTool)
        binding.mapNew.onCreate(savedInstanceState)
        mapTool.startLocation()
        // The lambda reads the fields when it fires, 300 ms later; if the bundle held neither data
        // type, the camera moves to 0.0, 0.0.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isFinish()) mapTool.moveCamera(latitude, longitude)
        }, 300)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapNew.onSaveInstanceState(outState)
    }


    override fun initData() {
        val data = getBundleData(0)
        // At most one of tipsData and busCollectionData gets set, so the click handler below
        // touches only one table.
        if (data is TipsData) {
            tipsData = data
            binding.tvName.text = data.name
            binding.tvSuName.text = data.cityName
            latitude = data.latitude
            longitude = data.longitude
            queryCollection = UserDBHelper.userDBHelper.queryPlaceCollection(data)
        } else if (data is BusCollectionData) {
            binding.tvName.text = data.stationsName
            binding.tvSuName.text = data.singleData.busLineName
            latitude = data.latitude
            longitude = data.longitude
            busCollectionData = data
            queryCollection = UserDBHelper.userDBHelper
                .queryBusCollection(data.singleData.busLineId, data.cityName, data.stationsName)
        }
        setIvCollectionId()
        binding.tvGoTo.setOnClickListener {
            val intent = Intent(AppDisposition.appContext, LocationShowActivity::class.java)
                .putExtras(MyBundleData.setKeyData(data!!))
            // The new-task flag is needed because the start goes through the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppDisposition.appContext.startActivity(intent)
        }
        binding.ivCollection.setOnClickListener {
            isChange = true
            // Example: false → insert, flag becomes true, filled icon shown; a second tap deletes
            // and restores the plain icon.
            if (queryCollection) {
                tipsData?.let { UserDBHelper.userDBHelper.deletePlaceCollectionData(it) }
                busCollectionData?.run {
                    UserDBHelper.userDBHelper
                        .deleteBusCollectionData(singleData.busLineId, cityName, stationsName)
                }
            } else {
                tipsData?.let { UserDBHelper.userDBHelper.insertPlaceCollection(it) }
                busCollectionData?.let { UserDBHelper.userDBHelper.insertBusCollectionData(it) }
            }
            queryCollection = !queryCollection
            setIvCollectionId()
        }
        binding.tvMapCode.text =
            String.format(resources.getString(R.string.map_version_info), binding.mapNew.map.mapContentApprovalNumber)
    }

    private fun setIvCollectionId() {
        binding.ivCollection.setImageResource(
            if (queryCollection) R.mipmap.icon_collection_status
            else R.mipmap.icon_collection
        )
    }

    override fun onDestroy() {
        // Set by any tap, so two taps that cancel out still post the event.
        if (isChange) {
            EventBus.postData(
                EventBusData(
                    true,
                    PublicTransitFragment::class.java.name, true
                )
            )
        }
        super.onDestroy()
    }

}
