/*
 * Styles a span of text with a given color and optional underline, and when it is tapped passes
 * the span's fixed title to the supplied callback.
 */
package cn.torretia.newmymvpkotlin.tool

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**  < a > < span  自定义文字点击事件
 * @property dataCallPost 点击回调返回内容
 */
class ComplexClickText(private val title: String,
                       private val dataCallPost: (title:String) -> Unit,
                       private val color:Int,
                       private val isUnderlineText:Boolean = false)
    : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // super applies the default link styling first, and the lines after it override the color
        // and the underline.
        super.updateDrawState(ds)
        //设置颜色
        ds.color = color
        //设置是否显示下划线
        ds.isUnderlineText = isUnderlineText
    }

    override fun onClick(widget: View) {
        //设置链接点击事件
        dataCallPost.invoke(title)
    }
}
