package cn.torretia.newmymvpkotlin.tool.viewpager2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 深度切换：the page leaving to the left slides normally, the page coming from the right fades in
 * and grows from 75% behind it.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    private val minScale = 0.75f

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                // Pages more than one width away are hidden.
                position < -1 -> alpha = 0f
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1 -> {
                    alpha = 1 - position
                    // Cancels the normal slide, so the incoming page stays in place behind the
                    // current one while it fades and grows.
                    translationX = width * -position
                    // -1 keeps the incoming page under the leaving one, which sits at 0.
                    translationZ = -1f
                    // Example: position 0.5 gives 0.75 + 0.25 × 0.5 = 0.875.
                    val scaleFactor = minScale + (1 - minScale) * (1 - abs(position))
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
                else -> alpha = 0f
            }
        }
    }
}
