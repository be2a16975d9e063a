package com.syberel.basedemeo.adapter

import android.view.View
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import com.syberel.basedemeo.data.StationsData
import com.syberel.basedemeo.databinding.ItemBusdataBinding

/**
 * 车站点列表
 */
class BusDataAdapter(
    private val isHave:Boolean,
    dataList: List<StationsData>
) : BaseAdapter<StationsData, ItemBusdataBinding>(dataList) {
    /**
     * Row of a stop list; the car icon shows at arrived stops only when isHave is true.
     */
    override fun setDataView(binding: ItemBusdataBinding, data: StationsData, position: Int) {

        binding.ivItemCar.visibility = if (data.isArrive && isHave) View.VISIBLE else View.INVISIBLE
        // The first stop always shows the car when isHave is true, and its view is hidden; other
        // stops show it, also in a recycled first-row view.
        if (position == 0){
            if (isHave){
                binding.ivItemCar.visibility = View.VISIBLE
            }
            binding.view.visibility = View.INVISIBLE
        } else binding.view.visibility = View.VISIBLE

        // Numbering is 1-based: position 0 shows "1".
        binding.tvNumber.text = (position + 1).toString()
        binding.tvBusStaName.text = data.bus_staname
    }

}
