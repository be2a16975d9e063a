/*
 * Hosts two collection lists in a ViewPager2 with a tab bar. Tab labels and fragments are paired
 * by index, and the tab tool draws each tab from TabCollectionBinding and restyles it when
 * selection changes. The tool is built in initData and stopped in onDestroy.
 */
package com.syberel.basedemeo

import androidx.core.content.ContextCompat
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.tool.viewpager2.ViewPageFrTabTool
import com.syberel.basedemeo.databinding.ActivityCollectionBinding
import com.syberel.basedemeo.databinding.FragmentCollectionBinding
import com.syberel.basedemeo.databinding.TabCollectionBinding
import com.syberel.basedemeo.fragment.CollectionFragmentD
import com.syberel.basedemeo.fragment.CollectionFragmentX

/**
 * @className: CollectionActivity
 * @packageName: com.syberel.basedemeo
 * @description: 收藏列表含 地点和公交路线
 */
class CollectionActivity:BaseActivity<ActivityCollectionBinding>() {

    /**
     * Stays null until initData runs, which is why onDestroy calls it with ?.
     */
    private var tool:ViewPageFrTabTool<TabCollectionBinding>? = null

    /**
     * Index order must match fragments: position 0 is CollectionFragmentX and position 1 is
     * CollectionFragmentD.
     */
    private val tabText = listOf(
        "线路",
        "地点"
    )

    private val fragments: List<BaseFragment<FragmentCollectionBinding>> = listOf(
        CollectionFragmentX(),
        CollectionFragmentD()
    )


    override fun initData() {
        binding.ivBreak.setOnClickListener {
            finish()
        }
        tool = ViewPageFrTabTool(supportFragmentManager,this,binding.tabLayout,binding.viewPager2,
            localListCall ={
                TabCollectionBinding.inflate(layoutInflater)
            },
            onItemCall ={ view,isSelected,position->
                view.run {
                    // Binds to the tab view that was already inflated instead of inflating a new
                    // one.
                    val bind = TabCollectionBinding.bind(this)
                    bind.tvTabName.text = tabText[position]
                    if (isSelected){
                        bind.tvTabName.setBackgroundResource(R.drawable.shape_blue)
                        bind.tvTabName.setTextColor(ContextCompat.getColor(this@CollectionActivity,R.color.white))
                    }else{
                        // Resource id 0 clears the blue background set when the tab was selected.
                        bind.tvTabName.setBackgroundResource(0)
                        bind.tvTabName.setTextColor(ContextCompat.getColor(this@CollectionActivity,R.color.bule))
                    }
                }
            })
        tool?.setContent(fragments,tabText)
    }

    override fun onDestroy() {
        // Stops the tab tool before the base class tears down the activity.
        tool?.setStop()
        super.onDestroy()
    }
}
