/*
 * ViewPager2 calls transformPage for each page with its offset from the centre. The scale falls
 * linearly from 1 to 0.85.
 */
package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 中间放大两边缩小：the centred page is full size, its neighbours shrink to 85%.
 */
class ScaleInTransformer : ViewPager2.PageTransformer {
    private val minScale = 0.85f

    override fun transformPage(page: View, position: Float) {
        page.pivotY = page.height / 2f
        page.pivotX = page.width / 2f
        val scale = if (position < -1 || position > 1) {
            minScale
        } else {
            // Offset 0.5 gives 0.85 + 0.15 × 0.5 = 0.925.
            minScale + (1 - minScale) * (1 - abs(position))
        }
        page.scaleX = scale
        page.scaleY = scale
    }
}
