/*
 * Adapts TextWatcher to optional lambdas: each override forwards its arguments unchanged to the
 * matching callback, and a callback left null turns that event into a no-op.
 */
package cn.torretia.newmymvpkotlin.tool

import android.text.Editable
import android.text.TextWatcher

/**  自定义输入框
 * @property beforeTextChangedCall 改变前事件
 * @property afterTextChangedCall 改变后事件
 * @property onTextChanged 改变中事件
 */
class MyTextWatcher(
    private val beforeTextChangedCall: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    private val afterTextChangedCall: ((s: Editable?) -> Unit)? = null,
    private val onTextChanged: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? = null,
):TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedCall?.invoke(s, start, count, after)
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Here onTextChanged refers to the constructor lambda property, not to this method, so the
        // safe call invokes the callback and does not recurse.
        onTextChanged?.invoke(s, start, before, count)
    }
    override fun afterTextChanged(s: Editable?) {
        afterTextChangedCall?.invoke(s)
    }
}
