/*
 * Runs a map screen: it passes the map view's creation and saved state through, adds the map and
 * input-tip helpers as lifecycle observers, and wires the search, distance and location controls.
 * Text typed into the city field goes to inputTipsTool, and a search goes to inputTipsQueryTool.
 * Both report back through setAdapterDataSetChanged, which refills tipList for the TipsAdapter.
 * Picking a tip moves the camera, hides the keyboard and empties the list. Location requests go
 * through permissionsMap, called on resume when both location permissions are already granted, or
 * from the locate buttons.
 */
package com.syberel.basedemeo.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.torretia.newmymvpkotlin.base.BaseFragment
import cn.torretia.newmymvpkotlin.myinterface.DataCallCustom
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.MyTextWatcher
import cn.torretia.newmymvpkotlin.tool.showToast
import com.syberel.basedemeo.R
import com.syberel.basedemeo.adapter.TipsAdapter
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.FragmentMapBinding
import com.syberel.basedemeo.tool.MapTool
import com.syberel.basedemeo.tool.PermissionsTool
import com.syberel.basedemeo.tool.map.DistanceSearchTool
import com.syberel.basedemeo.tool.map.InputTipsQueryTool
import com.syberel.basedemeo.tool.map.InputTipsTool

class MapFragment : BaseFragment<FragmentMapBinding>() {



    override fun onCreateData(savedInstanceState: Bundle?) {
        super.onCreateData(savedInstanceState)
        // The map view gets the saved bundle here, and onSaveInstanceState below writes its state
        // into the outgoing bundle.
        binding.map.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    /**
     * Assigned only in initData, so onMyClick and the distance listener must not run before
     * initData does.
     */
    private lateinit var distanceSearchTool: DistanceSearchTool
    private val mapTool: MapTool by lazy {
        MapTool(binding.map)
    }
    /**
     * This helper and inputTipsTool share the same callback, so search results and typed
     * suggestions both end up in tipList.
     */
    private val inputTipsQueryTool:InputTipsQueryTool by lazy {
        InputTipsQueryTool(requireActivity(),
            DataCallCustom { setAdapterDataSetChanged(it) })
    }
    private val inputTipsTool: InputTipsTool by lazy {
        InputTipsTool(requireActivity(),
            DataCallCustom { setAdapterDataSetChanged(it) })
    }



    /**
     * Passed to TipsAdapter by reference and changed only in place, followed by
     * notifyDataSetChanged, so the adapter always shows this same list.
     */
    private val tipList = mutableListOf<TipsData>()
    @SuppressLint("SetTextI18n")
    override fun initData() {

        // Reading these lazy properties creates the helpers now, after the binding exists, and
        // ties them to this fragment's lifecycle.
        lifecycle.addObserver(mapTool)
        lifecycle.addObserver(inputTipsTool)
        lifecycle.addObserver(inputTipsQueryTool)




        distanceSearchTool = DistanceSearchTool(requireActivity(),binding.map.map)
        binding.rvInputList.adapter = TipsAdapter(tipList,
                ItemDataOnClickCustom{ _, _, data ->
                    mapTool.moveCamera(data.latitude,data.longitude)
                    // This also clears tipList, so the list is emptied before it is hidden.
                    offInputMethodManager()
                    binding.edInputCity.setText(data.name)
                    binding.rvInputList.visibility = View.GONE
                })
        binding.rvInputList.layoutManager = GridLayoutManager(binding.rvInputList.context,1)
        val decoration = MyItemDecoration(0,20,0,20)
        binding.rvInputList.addItemDecoration(decoration)

       // Non-empty text shows the list and asks for tips. Empty text only hides the list and
       // leaves tipList as it is.
       binding.edInputCity.addTextChangedListener(MyTextWatcher(
                onTextChanged = { s, start, before, count ->
                    if(!TextUtils.isEmpty(s)){
                        if(binding.rvInputList.visibility == View.GONE){
                            binding.rvInputList.visibility = View.VISIBLE
                        }
                        inputTipsTool.setText(s.toString())
                    }else{
                        binding.rvInputList.visibility = View.GONE
                    }
                }
            ))
        setOnClickListener(
            binding.tvReal,
            binding.tvGraticule,
            binding.tvSearchOk
        )

        binding.tvDistance.setOnClickListener {
            // When setOpenDistance returns true, a prompt toast is shown; otherwise the distance
            // data is cleared.
            if(distanceSearchTool.setOpenDistance())showToast("请在地图上绘点击两点，我们将会计算距离")
            else distanceSearchTool.clearData()
        }

        binding.tvLocation.setOnClickListener {
            PermissionsTool.init()
            permissionsMap()
        }
        // Fills the map_version_info string resource with the map's content approval number.
        binding.tvMapCode.text = String.format(requireActivity().resources.getString(R.string.map_version_info),binding.map.map.mapContentApprovalNumber)
         binding.tvDinWei.setOnClickListener {
            PermissionsTool.init()
            permissionsMap()
        }
        mapTool.setMapType()
    }

    override fun onMyClick(v: View) {
        // Every click handled here first turns distance mode off and clears its data.
        distanceSearchTool.setOffDistance()
        distanceSearchTool.clearData()
        when(v.id){
            binding.tvReal.id -> {
               mapTool.setMapType()
            }
            binding.tvGraticule.id -> {//获取经纬度
                val location = mapTool.mapLocation
                if(location != null){
                    showToast("纬度：${location.latitude} \n经度:${location.longitude}")
                }else{
                    showToast("您拒绝了我们的权限申请，我们无法为您服务哦")
                }
            }
            binding.tvSearchOk.id -> {
                val inputText = binding.edInputCity.text.toString()
                if(TextUtils.isEmpty(inputText)){
                    showToast("请输入查询内容")
                }else{
                    offInputMethodManager()
                    // With no known location, the safe call yields null, and toString turns that
                    // into the text "null", which is passed as the city.
                    inputTipsQueryTool.setQueryText(inputText,mapTool.mapLocation?.city.toString())
                }
            }
        }
    }



    /**
     * Runs on every resume, so a grant made in system settings is picked up. Only when both coarse
     * and fine location are granted is the map located at once; otherwise the locate button stays
     * visible.
     */
    override fun onResume() {
        super.onResume()
        // For example, coarse granted and fine denied leaves the count at 1, so the locate button
        // is shown instead of locating.
        var grantedCount = 0
        if(ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            grantedCount++
        }
        if(ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            grantedCount++
        }
        if(grantedCount == 2){
            permissionsMap()
        }else{
            binding.tvDinWei.visibility = View.VISIBLE
        }
    }
    private val permissionsTool:PermissionsTool by lazy{
        PermissionsTool()
    }
    /**
     * Holds the last grant result. Once it is true, permissionsMap skips the request entirely, so
     * later resumes do not start locating again.
     */
    private var isQx = false
    private fun permissionsMap(){
        if(!isQx){
            permissionsTool.requestLocation(requireContext(), "我们将要获取您的定位权限,显示您所在的位置区域。"){
                if(it){
                    mapTool.startLocation()
                }
                // The locate button stays visible only while permission is not granted, so the
                // user can ask again.
                if(it) binding.tvDinWei.visibility = View.GONE else binding.tvDinWei.visibility = View.VISIBLE
                isQx = it
            }
        }
    }


    /**
     * 关闭软键盘
     */
    private fun offInputMethodManager(){
        val manager =  requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard using the activity window's decor view token, with no extra flags.
        manager.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
        tipList.clear()
        binding.rvInputList.adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the whole list rather than appending, so each callback shows only its latest
     * results.
     */
    fun setAdapterDataSetChanged(tipsList:List<TipsData>){
        tipList.clear()
        tipList.addAll(tipsList)
        binding.rvInputList.adapter?.notifyDataSetChanged()
    }
}
