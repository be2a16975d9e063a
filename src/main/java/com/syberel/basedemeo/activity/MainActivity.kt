/*
 * Builds a five-tab home screen. initData fills four parallel lists (pages, titles, normal icons,
 * selected icons) in the same tab order and hands them to ViewPageFrTabTool, whose binder callback
 * reads those lists by tab position to draw each tab. Swiping between pages is turned off, and an
 * interstitial and a banner advert are shown at start. The first back press shows a close advert,
 * and onDestroy stops the tool before the activity tears down.
 */
package com.syberel.basedemeo.activity

import android.graphics.Color
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.advermanager.AdvertBanner
import cn.torretia.newmymvpkotlin.advermanager.AdvertClose
import cn.torretia.newmymvpkotlin.advermanager.AdvertPlaque
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.tool.GlideLoadingTool
import cn.torretia.newmymvpkotlin.tool.viewpager2.ViewPageFrTabTool
import com.syberel.basedemeo.R
import com.syberel.basedemeo.databinding.ActivityMainBinding
import com.syberel.basedemeo.databinding.ItemMainTabBinding
import com.syberel.basedemeo.fragment.CompassFragment
import com.syberel.basedemeo.fragment.MapFragment
import com.syberel.basedemeo.fragment.MyFragment
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.fragment.WeatherFragment

/*
*描述：主页面
*/
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Created in initData and stopped in onDestroy, so it stays null until initData runs.
     */
    private var tool: ViewPageFrTabTool<ItemMainTabBinding>? = null
    private val fragments = mutableListOf<Fragment>()
    private val tabText = mutableListOf<String>()
    /**
     * Index i in fragments, tabText, normalIcon and selectIcon all describe the same tab, so
     * adding a tab needs an entry in each list at the same position; a shorter list would make the
     * binder throw IndexOutOfBoundsException.
     */
    private val normalIcon = mutableListOf<Any>()
    private val selectIcon = mutableListOf<Any>()
    override fun initData() {
        fragments.addAll(
            listOf<Fragment>(
                MapFragment(),
                WeatherFragment(),
                PublicTransitFragment(),
                CompassFragment(),
                MyFragment()
            )
        )
        tabText.addAll(listOf("地图", "天气", "公交", "指南针", "个人中心"))
        normalIcon.addAll(
            listOf(
                R.mipmap.home_tab_icon_map,
                R.mipmap.home_tab_icon_weather,
                R.mipmap.home_tab_icon_public_transit,
                R.mipmap.home_tab_icon_compass,
                R.mipmap.home_tab_icon_mine
            )
        )
        selectIcon.addAll(
            listOf(
                R.mipmap.home_tab_icon_map_status,
                R.mipmap.home_tab_icon_weather_status,
                R.mipmap.home_tab_icon_public_transit_status,
                R.mipmap.home_tab_icon_compass_status,
                R.mipmap.home_tab_icon_mine_status
            )
        )
        // The first lambda inflates a fresh tab view; the second rebinds an existing tab view
        // whenever its selected state must be drawn.
        tool = ViewPageFrTabTool(
            supportFragmentManager, this,binding.tabLayout,binding.viewPager, {
                ItemMainTabBinding.inflate(layoutInflater)
            }, { view, isSelected, position ->
                ItemMainTabBinding.bind(view).also {
                    // isSelected comes from the tool; position picks the matching
                    // icon, e.g. tab 1 selected shows home_tab_icon_weather_status.
                    GlideLoadingTool.glideLoad(it.itemHomeImage, if (isSelected)selectIcon[position] else normalIcon[position] )
                    it.itemHomeText.text = (tabText[position])
                    // Selected tabs get the darker #333333 text and unselected tabs the lighter
                    // #999999.
                    it.itemHomeText.setTextColor(Color.parseColor(if (isSelected)"#333333" else "#999999"))
                }
            })
        tool?.setContent(fragments, tabText)
        // Pages change only through tab clicks, not swipes.
        binding.viewPager.isUserInputEnabled = false
        AdvertPlaque().advertPlaqueShow(this,"mainadmulti")

        binding.llBanner.also {
            AdvertBanner(it,-1).showAdvertBanner("neirong5")
        }
    }
    /**
     * Stays null until the first back press.
     */
    private var advertClose : AdvertClose? = null
    override fun initOnclick() {
        onBackPressedDispatcher.addCallback(this@MainActivity,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // After the first press advertClose is set, so later presses run no code in this
                // callback.
                if (advertClose == null){
                    advertClose = AdvertClose().also {
                        it.showAdvertClose(this@MainActivity,"quitmulti")
                    }
                }
            }
        })
    }
    override fun onDestroy() {
        // The tool is stopped before super.onDestroy tears down the activity.
        tool?.setStop()
        super.onDestroy()
    }
}
