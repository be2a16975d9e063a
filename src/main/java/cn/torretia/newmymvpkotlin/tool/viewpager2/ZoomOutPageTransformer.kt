/*
 * Within offsets −1 to 1, each page shrinks toward a floor of 0.85 and is pulled back toward the
 * centre. It also fades toward half opacity, and pages farther out are hidden.
 */
package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * 左右划出+渐渐隐藏：pages shrink and fade as they slide out to either side.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    private val minScale = 0.85f
    private val minAlpha = 0.5f

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                position < -1 -> alpha = 0f
                position <= 1 -> {
                    // Offset 0.1 gives 0.9. From offset 0.15 outward the 0.85 floor holds.
                    val scaleFactor = max(minScale, 1 - abs(position))
                    val vertMargin = height * (1 - scaleFactor) / 2
                    val horzMargin = width * (1 - scaleFactor) / 2
                    // The shift partly undoes the gap that scaling opens, moving the page back
                    // toward the centre.
                    translationX = if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        -horzMargin + vertMargin / 2
                    }
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Maps scale 0.85..1 onto alpha 0.5..1, so scale 0.9 gives about 0.67.
                    alpha = minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha)
                }
                else -> alpha = 0f
            }
        }
    }
}
