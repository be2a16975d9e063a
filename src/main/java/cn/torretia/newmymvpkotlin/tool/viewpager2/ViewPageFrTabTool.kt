/*
 * Binds a TabLayout to a ViewPager2 of fragments and gives every tab a custom view from the root
 * of a ViewBinding made by localListCall. Tab clicks move the pager through the listener set in
 * the constructor. Page changes flow back through changeCallback, which calls onItemCall once per
 * tab with a selected flag. setContent wires the adapter, callback and mediator in one pass; the
 * colour, mode and transformer setters are separate tweaks, and setStop reverses what setContent
 * attached.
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

class ViewPageFrTabTool<V:ViewBinding>(private val fragmentManager: FragmentManager ,
                                       private val activity: FragmentActivity ,
                                       private val tabLayout: TabLayout,
                                       val tabViewPager: ViewPager2 , private val localListCall: ()->V,
                                        private val onItemCall:(view: View, isSelected:Boolean, position:Int)->Unit) {
    /*懒加载TabLayoutMediator*/
    private lateinit var mediator: TabLayoutMediator
    /*TabLayout自身点击切换ViewPager2的回调*/
    init {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                    // Animates to the clicked tab's page; the second call repeats the same
                    // position with the default smooth scroll.
                    tabViewPager.setCurrentItem(tab.position , true)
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
                // The callback drives the selected or unselected look of each custom tab view via
                // onItemCall.
                for (i in 0 until tabLayout.tabCount) {
                   val tab = tabLayout.getTabAt(i)
                    if (null != tab) {
                        // The flag compares the tab's position with the selected page, while i is
                        // passed as the index. So on page 0 of two tabs, onItemCall gets (view0,
                        // true, 0) and then (view1, false, 1).
                        tab.customView?.let { onItemCall(it, (position == tab.position) , i )}
                    }
                }
            }
        }
    /*设置TabLayout的Ripple Style
    * 内部所有配置：Ripple点击水波纹的出现的颜色
    * 可在外部新建XML:<selector>then give id
    * */
    fun setTabLayoutColor(rippleColor:Int){
        // Takes a colour resource id, not a colour value. Because setContent sets the ripple to
        // R.color.nocolor, a call made before setContent is overwritten.
        tabLayout.tabRippleColor =  ColorStateList.valueOf(AppDisposition.appContext.resources.getColor(rippleColor))
    }

    /*设置为可滚动的标签样式*/
    fun tabLayout(){
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }
    /*设置内容：有几个标签，内容是什么*/
    fun setContent(fragments:List<Fragment>,titles:List<String>,offscreenPageLimit:Boolean = true){
        // A mismatch returns silently and leaves no adapter, callback or mediator; the titles are
        // never shown on the tabs.
        if(fragments.size!=titles.size)     //请对应
            return
       tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(activity,R.color.nocolor))
        // True retains all pages, so their fragments are not destroyed while swiping. -1 is
        // ViewPager2's default, under which pages out of range are removed and later recreated by
        // createFragment. True with an empty list gives 0, which ViewPager2 refuses.
        tabViewPager.offscreenPageLimit = if(offscreenPageLimit){
            fragments.size
        }else{
            -1      //滚动重新生成一样的fragment
        }   //参数设置配合ViewPager2的Fragment主动自动销毁和重建..
        tabViewPager.adapter = object : FragmentStateAdapter(fragmentManager,activity.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns a new fragment of the caller's fragment's class and arguments, not the
                // instance itself.
                return fragments[position].javaClass.newInstance().also { it.arguments = fragments[position].arguments }
            }
            override fun getItemCount(): Int {
               return fragments.size
            }
        }
        tabViewPager.registerOnPageChangeCallback(changeCallback)   //其他配置在后面...（包括动画设置）
        // Each tab gets the root of a fresh binding from localListCall; smooth scroll between pages is
        // disabled.
        mediator = TabLayoutMediator(tabLayout, tabViewPager,true,false){ tab: TabLayout.Tab, position: Int ->
            tab.customView = localListCall().root
        }
       // Attaching builds one tab per adapter item and, with auto refresh on, rebuilds the tabs on
       // data changes, calling localListCall again for each tab.
       mediator.attach()
    }
    /*设置深度切换样式*/
    fun setDepthPageTransformer(){
        // Every transformer setter replaces the one set before it.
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
        // If setContent never completed, reading mediator throws, the catch swallows the
        // exception, and the unregister line is skipped.
        mediator.detach()
        tabViewPager.unregisterOnPageChangeCallback(changeCallback)
        }catch (_:Exception){}
    }

}
