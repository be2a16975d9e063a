/*
 * Lists collected bus lines at a station. Each row shows the line name, the station, the terminal
 * and an icon telling whether the entry is stored in UserDBHelper's collection. Tapping the icon
 * toggles that stored entry, and tapping the row opens SearchMapActivity with the item in the
 * intent extras.
 */
package com.syberel.basedemeo.adapter

import android.content.Intent
import android.widget.ImageView

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData

import com.syberel.basedemeo.R
import com.syberel.basedemeo.SearchMapActivity
import com.syberel.basedemeo.data.BusCollectionData
import com.syberel.basedemeo.databinding.ItemCollectionxBinding
import com.syberel.basedemeo.helper.UserDBHelper

class CollectionXAdapter(dataList: MutableList<BusCollectionData>) :
    BaseAdapter<BusCollectionData, ItemCollectionxBinding>(dataList) {
    override fun setDataView(binding: ItemCollectionxBinding, data: BusCollectionData, position: Int) {
        binding.tvBusStaName.text = data.singleData.busLineName
        binding.tvStaName.text = data.stationsName
        binding.tvStartEnd.text = "开往 ${data.singleData.terminalStation}"
        // The icon follows the database state on every bind, so a re-used row does not keep the
        // icon of the line it showed before; a tap changes it to match the new state.
        binding.ivCollection.setImageResource(if (UserDBHelper.userDBHelper.queryBusCollection(data.singleData.busLineId,data.cityName,data.stationsName)) R.mipmap.icon_collection_status else R.mipmap.icon_collection)
        // The toggle re-reads the database rather than trusting the icon, so it acts on the stored
        // state.
        binding.ivCollection.setOnClickListener {
            //是否收藏
            isCollection(data,binding.ivCollection)
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context,
        // not an activity.
        binding.root.setOnClickListener {
            //点击搜索公交线路
            AppDisposition.appContext.startActivity(Intent(
                AppDisposition.appContext,
                SearchMapActivity::class.java
            ).putExtras(MyBundleData.setKeyData(data))
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    /**
     * 是否收藏了
     */
    private fun isCollection(data: BusCollectionData, imageView: ImageView) {
        // An entry is matched by line id, city name and station name together, so the same line at
        // another station is a separate entry. A found entry is deleted and icon_collection shown;
        // otherwise the entry is inserted and icon_collection_status shown.
        if (UserDBHelper.userDBHelper.queryBusCollection(data.singleData.busLineId,data.cityName,data.stationsName)) {
            //已经存在 执行删除
            UserDBHelper.userDBHelper.deleteBusCollectionData(data)
            imageView.setImageResource(R.mipmap.icon_collection)
        } else {
            //执行添加
            UserDBHelper.userDBHelper.insertBusCollectionData(data)
            imageView.setImageResource(R.mipmap.icon_collection_status)
        }
    }
}
