/*
 * Connects a TabLayout with a ViewPager2 of fragment pages, each tab showing a custom View
 * returned by getView. Tab clicks move the pager via the constructor's listener. Page selections
 * come back through changeCallback, which reports each tab's view to setView with a selected flag.
 * setContent must run first, because it creates the adapter, registers the callback and attaches
 * the mediator that setStop later detaches.
 */
package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ViewPageTabTool(private val activity: FragmentActivity ,
                                       private val tabLayout: TabLayout,
                                       val tabViewPager: ViewPager2, private val getView: ()->View,
                                       private val setView:(view: View, isSelected:Boolean, position:Int)->Unit) {

    /**
     * Assigned only in setContent, after its size check passes.
     */
    private lateinit var mediator: TabLayoutMediator

    init {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                    // Smooth-scrolls to the clicked tab's page; the following call targets the
                    // same position.
                    tabViewPager.setCurrentItem(tab.position , true)

                tabViewPager.setCurrentItem(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

        })
    }

    private val changeCallback =
        object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Every tab is reported, not just the ones that changed, so setView has to apply
                // both the selected and the unselected look. Tabs lacking a custom view are
                // skipped.
                for (i in 0 until tabLayout.tabCount) {
                   val tab = tabLayout.getTabAt(i)
                    if (null != tab) {
                        tab.customView?.let { setView(it, (position == tab.position) , i )}
                    }
                }
            }
        }

    fun setTabLayoutColor(rippleColor:Int){
        // Resolves the resource id with the TabLayout's own context. setContent resets the ripple
        // to transparent, so only a call made after it lasts.
        val color = ContextCompat.getColor(tabLayout.context,rippleColor)
        tabLayout.tabRippleColor = ColorStateList.valueOf(color)
    }


    /**
     * Scrollable mode lets tabs keep their own width and scroll sideways instead of sharing the
     * strip's width.
     */
    fun tabLayout(){
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    fun setContent(fragments:List<Fragment>,titles:List<String>,offscreenPageLimit:Boolean = true){
        if(fragments.size!=titles.size)
            return
       tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(tabLayout.context,android.R.color.transparent))
        // True keeps all pages alive and needs a non-empty list, since ViewPager2 accepts only
        // positive values or -1, its default, under which far pages are destroyed and rebuilt.
        tabViewPager.offscreenPageLimit = if(offscreenPageLimit){
            fragments.size
        }else{
            -1      //滚动重新生成一样的fragment
        }   //参数设置配合ViewPager2的Fragment主动自动销毁和重建..
        tabViewPager.adapter = object : FragmentStateAdapter(activity.supportFragmentManager,activity.lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Builds a fresh fragment by reflection from the listed one's class, so each class
                // needs a public no-argument constructor, and copies over its arguments. The
                // listed instances themselves are never attached.
                return fragments[position].javaClass.newInstance().also { it.arguments = fragments[position].arguments }
            }
            override fun getItemCount(): Int {
               return fragments.size
            }
        }
        tabViewPager.registerOnPageChangeCallback(changeCallback)   //其他配置在后面...（包括动画设置）
        // The position is ignored, so each tab's look comes only from getView and later from
        // setView in changeCallback.
        mediator = TabLayoutMediator(tabLayout, tabViewPager,true,false){ tab: TabLayout.Tab, position: Int ->
            tab.customView = getView()
        }
       mediator.attach()
    }

    fun setDepthPageTransformer(){
        // Each transformer setter replaces the previous transformer, so the last call wins.
        tabViewPager.setPageTransformer(DepthPageTransformer())
    }

    fun setScaleInTransformer(){
        tabViewPager.setPageTransformer(ScaleInTransformer())
    }

    fun setZoomOutPageTransformer(){
        tabViewPager.setPageTransformer(ZoomOutPageTransformer())
    }

    fun setStop(){
        try{
        mediator.detach()
        tabViewPager.unregisterOnPageChangeCallback(changeCallback)
        }catch (_:Exception){}
    }

}
