/*
 * Binds weather life-index entries (Index) to ItemSuggestionBinding rows. The row shows the index
 * name, a detail line prefixed with "生活建议：", and the value over a tinted background and an icon.
 * Three private lookups keyed on iname choose the prefix colour, background shape and icon. The
 * adapter is built without an ItemDataOnClick and sets no click listener, so its rows do not
 * report taps.
 */
package com.syberel.basedemeo.adapter

import android.graphics.Color
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.tool.SpannableStringTool
import com.syberel.basedemeo.R
import com.syberel.basedemeo.data.publicdata.tianqi.Index
import com.syberel.basedemeo.databinding.ItemSuggestionBinding

/**
 * 生活建议
 */
class SuggestionAdapter(

    dataList: List<Index>

) : BaseAdapter<Index, ItemSuggestionBinding>(dataList) {

    override fun setDataView(binding: ItemSuggestionBinding, data: Index, position: Int) {

        binding.tvItemName.text = data.iname

        // The span is set on the "生活建议：" prefix. Color.parseColor reads the "#AARRGGBB" string
        // from getColor, so "运动指数" gives an opaque #F87A68.
        val spannableStringBuilder = SpannableStringTool {}
            .setText("生活建议：" + data.detail)
            .setTextStringSpan(
                "生活建议：",
                color = Color.parseColor(getColor(data.iname))
            )

        // The built text goes onto tvItemSuggestionText through the tool's setMovementMethod call,
        // not through a .text assignment.
        spannableStringBuilder.setMovementMethod(binding.tvItemSuggestionText)

        binding.tvItemSuggestion.text = data.ivalue
        binding.tvItemSuggestion.setBackgroundResource(getImageResourceDr(data.iname))

        binding.ivSuggestionImage.setImageResource(getImageResource(data.iname))

    }


    /**
     * 图标
     */
    private fun getImageResource(name: String): Int {
        // getImageResource, getImageResourceDr and getColor use the same five names, so a new
        // index must be added to all three. Unknown names get icon_cold, shape_suggestion6 and
        // "#FF1EDAB7".
        return when (name) {
            "穿衣指数" -> R.mipmap.icon_dressing_index
            "运动指数" -> R.mipmap.icon_motion
            "洗车指数" -> R.mipmap.icon_car_washing
            "钓鱼指数" -> R.mipmap.icon_fishing_index
            "紫外线指数" -> R.mipmap.icon_ultraviolet
            else -> R.mipmap.icon_cold
        }

    }

    /**
     * 背景
     */
    private fun getImageResourceDr(name: String): Int {
        return when (name) {
            "穿衣指数" -> R.drawable.shape_suggestion1
            "运动指数" -> R.drawable.shape_suggestion2
            "洗车指数" -> R.drawable.shape_suggestion3
            "钓鱼指数" -> R.drawable.shape_suggestion4
            "紫外线指数" -> R.drawable.shape_suggestion5
            else -> R.drawable.shape_suggestion6
        }

    }

    /**
     * 颜色
     */
    private fun getColor(name: String): String {
        // The strings must stay in a format Color.parseColor accepts, because a bad value makes
        // parseColor throw during binding.
        return when (name) {
            "穿衣指数" -> "#FF0B88F6"
            "运动指数" -> "#FFF87A68"
            "洗车指数" -> "#FF0B88F6"
            "钓鱼指数" -> "#FF26C7E1"
            "紫外线指数" -> "#FF9C5EF9"
            else -> "#FF1EDAB7"
        }

    }


}
