/*
 * Scales dp by the screen density. Adding 0.5 before truncating rounds the result, so 3 dp at
 * density 1.5 gives 5 px.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context

/**
 * dp 转 px
 */
class DpToPxTool(private val context: Context) {
    fun dp2px(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
