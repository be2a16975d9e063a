/*
 * Lists saved places by name and city. Tapping a row opens SearchMapActivity with that place put
 * into the intent extras by MyBundleData.
 */
package com.syberel.basedemeo.adapter

import android.content.Intent

import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.tool.AppDisposition
import cn.torretia.newmymvpkotlin.tool.MyBundleData

import com.syberel.basedemeo.SearchMapActivity
import com.syberel.basedemeo.data.TipsData
import com.syberel.basedemeo.databinding.ItemHistoryBinding

class CollectionDAdapter(dataList: MutableList<TipsData>) :
    BaseAdapter<TipsData, ItemHistoryBinding>(dataList) {
    override fun setDataView(binding: ItemHistoryBinding, data: TipsData, position: Int) {
        binding.tvPosLocation.text = data.name
        binding.tvSubLocation.text = data.cityName
        // The activity is started from the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK set.
        binding.root.setOnClickListener {
            //点击进入
            AppDisposition.appContext.startActivity(
                Intent(AppDisposition.appContext, SearchMapActivity::class.java)
                    .putExtras(MyBundleData.setKeyData(data))
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
            )
        }
    }
}
