/*
 * Lets the user pick a city for the transit screen. On start it asks for location permissions and,
 * if they are granted, shows the located city name trimmed after its county or city suffix. The
 * city list comes from SearchPresenter once and is kept in a companion cache, so later openings
 * render it without another request. setData builds a three-column hot-city grid plus one header
 * and list per letter a to z. Tapping a city or pressing Enter in the input asks the presenter
 * again, and any event delivered to eventData is reposted for PublicTransitFragment before the
 * screen closes.
 */
package com.syberel.basedemeo.activity

import android.Manifest
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torretia.newmymvpkotlin.base.BaseMVPActivity
import cn.torretia.newmymvpkotlin.eventbustool.EventBus
import cn.torretia.newmymvpkotlin.eventbustool.EventBusData
import cn.torretia.newmymvpkotlin.myinterface.ItemDataOnClickCustom
import cn.torretia.newmymvpkotlin.myinterface.MyItemDecoration
import cn.torretia.newmymvpkotlin.tool.showToast
import cn.torretia.permissions.manager.PermissionsManager
import com.syberel.basedemeo.adapter.SearchCitySortAdapter
import com.syberel.basedemeo.adapter.SearchHotAdapter
import com.syberel.basedemeo.data.CityData
import com.syberel.basedemeo.data.CityListData
import com.syberel.basedemeo.databinding.ActivitySerachCityBinding
import com.syberel.basedemeo.databinding.ItemSearchTitleBinding
import com.syberel.basedemeo.fragment.PublicTransitFragment
import com.syberel.basedemeo.presente.SearchPresenter
import com.syberel.basedemeo.tool.compass.CompassTool
import com.syberel.basedemeo.tool.compass.LocationInterfaceCustom

/*
*描述：城市搜索页面
*/
class SearchCityActivity : BaseMVPActivity<ActivitySerachCityBinding, CityListData, SearchPresenter>() {
    /**
     * Shared by every instance of this activity, so the list loaded once stays available while the
     * process lives.
     */
    companion object{
        private var cityListData: CityListData? = null
    }
    override fun eventData(data: EventBusData) {
        super.eventData(data)
        // The payload is reposted with PublicTransitFragment's class name as the target, and then
        // this screen finishes.
        EventBus.postData(EventBusData(data.data,PublicTransitFragment::class.java.name,true))
        finish()
    }
    override fun initData() {
        PermissionsManager
            .init()
            .setRefuseData(false)
            .setPrepositionData(false)
            .setPermissionsData(
                "", listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            .request(this) {
                if (it)
                    // Runs only when the permission request reports success.
                    CompassTool().getLocation(this,LocationInterfaceCustom {
                        if (it.isSucceed){
                            var cityName = it.city
                            // cut the name after the city or county suffix, county first
                            var cityIndex= cityName.indexOf("市")
                            var countyIndex= cityName.indexOf("县")
                            if (countyIndex!=-1){
                                cityName = cityName.substring(0,countyIndex+1)
                            }
                            if(countyIndex==-1&&cityIndex!=-1){
                                cityName = cityName.substring(0,cityIndex+1)
                            }
                            binding.tvCityName.text = cityName
                        }
                    })
            }
        // apply returns the non-null cache, so the presenter is called only when no list has been
        // cached yet.
        cityListData?.apply {
            setData(this)
        }?:presenter.startGetData(true)
        binding.edInputCityName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable?) {

            }
            // This detects Enter typed at the end of the text. For example, typing Enter after
            // "北京" gives start=2 and s="北京\n", so the tail is "\n" and the query is "北京". Calling
            // setText removes the newline, and the onTextChanged call it triggers no longer ends
            // in "\n", so the query is not sent twice. A newline inserted mid-text does not match,
            // because the tail runs to s.length.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!=null){
                    if (s.subSequence(start,s.length).toString() == "\n"){
                        showToast("正在为您查询中，请稍等")
                        val cityName = s.subSequence(0,start).toString()
                        binding.edInputCityName.setText(cityName)
                        presenter.startGetData(false,cityName)
                    }
                }
            }
        })
        // Clears only the input text; the lists already shown stay.
        binding.tvBreak.setOnClickListener {
            binding.edInputCityName.setText("")
        }
        binding.ivBreak.setOnClickListener {
            finish()
        }
    }
    override fun getMessage(message: String) {
        showToast(message)
    }

    /**
     * The result is cached before rendering, so the next opening of this screen skips the request.
     */
    override fun getSuccessful(data: CityListData) {
        cityListData = data
        setData(data)
    }
    /**
     * Each call appends new letter sections to llAddView without removing old ones.
     */
    private fun setData(data:CityListData){
        binding.rvHotCityList.also {
            // A tap on a hot city sends a query with that city's name.
            it.adapter = SearchHotAdapter(data.hotList,ItemDataOnClickCustom { _, _, data->
                presenter.startGetData(false,data.name)
            })
            // Scrolling is turned off so the grid takes its full height inside the page's own
            // layout.
            it.layoutManager = object : GridLayoutManager(binding.rvHotCityList.context,3){
                override fun canScrollHorizontally(): Boolean = false

                override fun canScrollVertically(): Boolean = false
            }
            it.addItemDecoration(MyItemDecoration(20,30,20,30))
        }
        // Letter groups are added in alphabetical order; setSortList skips null, empty or
        // all-blank groups.
        setSortList(data.charList.a)
        setSortList(data.charList.b)
        setSortList(data.charList.c)
        setSortList(data.charList.d)
        setSortList(data.charList.e)
        setSortList(data.charList.f)
        setSortList(data.charList.g)
        setSortList(data.charList.h)
        setSortList(data.charList.i)
        setSortList(data.charList.j)
        setSortList(data.charList.k)
        setSortList(data.charList.l)
        setSortList(data.charList.m)
        setSortList(data.charList.n)
        setSortList(data.charList.o)
        setSortList(data.charList.p)
        setSortList(data.charList.q)
        setSortList(data.charList.r)
        setSortList(data.charList.s)
        setSortList(data.charList.t)
        setSortList(data.charList.u)
        setSortList(data.charList.v)
        setSortList(data.charList.w)
        setSortList(data.charList.x)
        setSortList(data.charList.y)
        setSortList(data.charList.z)
    }
    /**
     * A group becomes a section only if at least one entry has a non-empty name. The returns
     * inside the lambda leave setSortList itself, so nothing is added for such a group.
     */
    private fun setSortList(dataList : List<CityData>?){
        dataList?.also {
            if (it.isEmpty())return
            val list = mutableListOf<CityData>()
            it.forEach { data->
                if (data != null){
                    if (!TextUtils.isEmpty(data.name)){
                        list.add(data)
                    }
                }
            }
            if (list.isEmpty())return
            ItemSearchTitleBinding.inflate(layoutInflater).also {
                // The header letter is taken from the first kept entry, which assumes every entry
                // in a group shares its firstChar.
                it.root.text = list[0].firstChar
                binding.llAddView.addView(it.root)
            }
            // Each letter gets its own one-column RecyclerView with scrolling and overscroll
            // turned off, so the lists stack inside llAddView.
            RecyclerView(this).also {
                it.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                it.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                it.layoutManager = object : GridLayoutManager(this,1){
                    override fun canScrollHorizontally(): Boolean = false
                    override fun canScrollVertically(): Boolean = false
                }
                // Tapping a city in a letter list sends a query the same way as the hot grid,
                // after showing a wait message.
                it.adapter = SearchCitySortAdapter(list,ItemDataOnClickCustom { _, _, data->
                    showToast("正在为您查询中，请稍等")
                    presenter.startGetData(false,data.name)
                })
                binding.llAddView.addView(it)
            }
        }

    }
}
