/*
 * Couples a TabLayout with a ViewPager2 of fragment pages, giving each tab a custom view taken
 * from a ViewBinding. The constructor hooks tab clicks to the pager. setContent then installs the
 * adapter, registers changeCallback and attaches a TabLayoutMediator, so it must run before
 * setStop. On every page selection, changeCallback hands each tab's custom view to setView with a
 * selected flag, and that is where the caller styles the tabs.
 */
package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class EyeViewPageFrTabTool<V:ViewBinding>(private val fragmentManager: FragmentManager ,
                                          private val activity: FragmentActivity ,
                                          private val tabLayout: TabLayout,
                                          val tabViewPager: ViewPager2 , private val getView: ()->V,
                                          private val setView:(view: View, isSelected:Boolean, position:Int)->Unit) {
    /*懒加载TabLayoutMediator*/
    private lateinit var mediator: TabLayoutMediator
    /*TabLayout自身点击切换ViewPager2的回调*/
    init {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
             // Jumps to the clicked tab's page without animation; the next call asks for the same
             // position again.
             tabViewPager.setCurrentItem(tab.position , false)
                tabViewPager.setCurrentItem(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }
    /*ViewPager2滚动切换TabLayout的回调*/
    private val changeCallback =
        object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // The flag is true only where the tab's position equals the selected page, and i
                // is passed as the position: with three tabs and page 1 selected, setView gets
                // (view0, false, 0), (view1, true, 1), (view2, false, 2). Tabs without a custom
                // view are skipped.
                for (i in 0 until tabLayout.tabCount) {
                    val tab = tabLayout.getTabAt(i)
                    if (null != tab) {
                        tab.customView?.let { setView(it, (position == tab.position) , i )}
                    }
                }
            }
        }
    /*设置TabLayout的Ripple Style
    * 内部所有配置：Ripple点击水波纹的出现的颜色
    * 可在外部新建XML:<selector>then give id
    * */
    fun setTabLayoutColor(rippleColor:Int){
        // rippleColor is a colour resource id resolved through AppDisposition.appContext.
        // setContent overwrites the ripple with R.color.nocolor, so call this afterwards if the
        // colour is to stay.
        tabLayout.tabRippleColor =  ColorStateList.valueOf(AppDisposition.appContext.resources.getColor(rippleColor))
    }

    /*设置为可滚动的标签样式*/
    fun tabLayout(){
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }
    /*设置内容：有几个标签，内容是什么*/
    fun setContent(fragments:List<Fragment>,titles:List<String>,offscreenPageLimit:Boolean = true){
        // titles is used only for this size check; on a mismatch nothing is set up and mediator
        // stays uninitialised.
        if(fragments.size!=titles.size)     //请对应
            return
       tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(activity,R.color.nocolor))

        // ViewPager2 accepts only a positive limit or -1 (OFFSCREEN_PAGE_LIMIT_DEFAULT), so true
        // needs a non-empty list. True keeps every page alive, while -1 lets off-screen pages be
        // dropped and rebuilt through createFragment.
        tabViewPager.offscreenPageLimit = if(offscreenPageLimit){
            fragments.size
        }else{
            -1      //滚动重新生成一样的fragment
        }   //参数设置配合ViewPager2的Fragment主动自动销毁和重建..
        tabViewPager.adapter = object : FragmentStateAdapter(fragmentManager,activity.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns a new fragment of the listed one's class and arguments each time, so a page
                // rebuilt by the adapter gets a fresh object.
                return fragments[position].javaClass.newInstance().also { it.arguments = fragments[position].arguments }
            }
            override fun getItemCount(): Int {
               return fragments.size
            }
        }
        tabViewPager.registerOnPageChangeCallback(changeCallback)   //其他配置在后面...（包括动画设置）
        mediator = TabLayoutMediator(tabLayout, tabViewPager,true,false){ tab: TabLayout.Tab, position: Int ->
            tab.customView = getView().root
        }
       // Attaching creates one tab per adapter item; with auto refresh on, tabs are rebuilt when
       // the adapter's data changes, and getView is called again for each tab.
       mediator.attach()
    }
    /*设置深度切换样式*/
    fun setDepthPageTransformer(){
        // Each of the three transformer setters replaces the previous transformer, so only the
        // last call takes effect.
        tabViewPager.setPageTransformer(DepthPageTransformer())
    }
    /*设置中间放大，两边缩小的样式*/
    fun setScaleInTransformer(){
        tabViewPager.setPageTransformer(ScaleInTransformer())
    }
    /*设置左右划出+渐渐隐藏*/
    fun setZoomOutPageTransformer(){
        tabViewPager.setPageTransformer(ZoomOutPageTransformer())
    }
    /*关闭所有配置*/
    fun setStop(){
        try{
        // If setContent never completed, reading the lateinit mediator throws, the catch ends the
        // method, and the callback is not unregistered.
        mediator.detach()
        tabViewPager.unregisterOnPageChangeCallback(changeCallback)
        }catch (_:Exception){}
    }

}
