/*
 * Plans routes from the user's location to a chosen place. The destination and its name come from
 * bundle item 0. Once location permission is granted and a location fix succeeds, setData builds
 * four LocationShowFragment pages, one per label, in a ViewPager2 that cannot be swiped. The swap
 * button flips the start and end labels and posts the new direction over EventBus. Without
 * permission or a fix, no pages are built and only a toast is shown.
 */
package com.syberel.basedemeo

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.tool.MyBundleData
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.newmymvpkotlin.tool.viewpager2.ViewPageFrTabTool
import com.amap.api.services.core.LatLonPoint
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.ActivityLocationShowBinding
import com.syberel.basedemeo.databinding.TabLocationShowBinding
import com.syberel.basedemeo.fragment.LocationShowFragment
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.basedemeo.tool.compass.CompassTool
import com.syberel.basedemeo.tool.compass.LocationInterfaceCustom

/**
 * @className: LocationShowActivity
 * @packageName: com.syberel.basedemeo
 * @description: 地点导航展示
 */
class LocationShowActivity:BaseActivity<ActivityLocationShowBinding>() {

    /**
     * Place name from the bundle, shown in the labels and passed to every page.
     */
    private var cityName = ""
    private var tool:ViewPageFrTabTool<TabLocationShowBinding>? = null
    /**
     * false means the route runs from my location to the place; each tap on the swap button flips
     * it.
     */
    private var isReverse = false

    private val dataTextList = listOf(
        "路线",
        "时间短",
        "步行少",
        "换乘少"
    )

    /**
     * Filled only in setData, in the same order as dataTextList.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun initData() {
        //获取传递过来的数据
        val bundleData = getBundleData(0)
        // Item 0 must be a TipsData or a BusCollectionData. TipsData supplies name,
        // BusCollectionData supplies stationsName, and both supply the coordinates.
        val endLatLonPoint = if (bundleData is TipsData){
            cityName = bundleData.name
            LatLonPoint(bundleData.latitude,bundleData.longitude)
        }else{
            bundleData as BusCollectionData
            cityName = bundleData.stationsName
            LatLonPoint(bundleData.latitude,bundleData.longitude)
        }
        // setData waits on two async results: permission granted, then a successful location fix.
        PermissionsTool().requestLocation(this,"我们将要获取您的定位权限，以便公交功能正常工作"){
            if (it){
                CompassTool().getLocation(this, LocationInterfaceCustom {
                    if (it.isSucceed){
                        setData(LatLonPoint(it.latitude,it.longitude),endLatLonPoint)
                    }else{
                        showToast("获取定位失败")
                    }
                })
            }else{
                showToast("您拒绝我们的权限申请，我们无法为您提供服务")
            }
        }
        // Runs without waiting for the permission result, since cityName was already set above.
        binding.tvEndLocation.text = cityName
        //设置返回事件
        binding.appCompatImageView2.setOnClickListener {
            finish()
        }
        //设置切换事件
        binding.ivHandoffRoute.setOnClickListener {
            isReverse = !isReverse
            if (isReverse){
                binding.tvStartLocation.text = cityName
                binding.tvEndLocation.text = "我的位置"
            }else{
                binding.tvStartLocation.text = "我的位置"
                binding.tvEndLocation.text = cityName
            }
            //发送事件  是否需要点切换
            EventBus.postData(
                EventBusData(
                    isReverse,
                    LocationShowFragment::class.java.name,
                    true
                )
            )
        }
    }

    /**
     * Each label becomes one page whose arguments carry the label, start, end and cityName, so the
     * four labels give four tabs in that order.
     */
    fun setData(startLatLonPoint: LatLonPoint,endLatLonPoint:LatLonPoint){
        dataTextList.forEach{
            val fragment = LocationShowFragment()
            fragment.arguments = MyBundleData.setKeyData(
                it,
                startLatLonPoint,
                endLatLonPoint,
                cityName
            )
            fragments.add(fragment)
        }
        tool = ViewPageFrTabTool(supportFragmentManager,this,binding.tabLayout,binding.viewPager2,
            localListCall ={
                TabLocationShowBinding.inflate(layoutInflater)
            },
            onItemCall ={ view,isSelected,position->
                view.run {
                    val bind = TabLocationShowBinding.bind(this)
                    bind.tabName.text = dataTextList[position]
                    if (isSelected){
                        bind.tabName.setTextColor(Color.parseColor("#333333"))
                        bind.viewBg.visibility = View.VISIBLE
                    }else{
                        bind.tabName.setTextColor(Color.parseColor("#999999"))
                        bind.viewBg.visibility = View.INVISIBLE
                    }

                }
            })
        tool?.setContent(fragments, dataTextList)
        // Turns off swiping so pages change only through the tabs.
        binding.viewPager2.setUserInputEnabled(false)
    }

    override fun onDestroy() {
        tool?.setStop()
        super.onDestroy()
    }

}
