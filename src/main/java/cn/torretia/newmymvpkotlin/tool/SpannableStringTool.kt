/*
 * Builds a SpannableString for a TextView in three steps. setText stores the text, and each
 * setTextStringSpan call attaches a ComplexClickText span, built with dataCall, over the chosen
 * substring. setMovementMethod then puts the result into the view with LinkMovementMethod. Call
 * them in that order, because before setText the other two do nothing.
 */
package cn.torretia.newmymvpkotlin.tool

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

class SpannableStringTool(private val dataCall: (String) -> Unit) {
    private var spannableString: SpannableString? = null

    fun setText(text: String) = this.also {
        spannableString = SpannableString(text)
    }

    fun setTextStringSpan(
        chooseText: String,
        spannedType: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        color: Int = Color.RED,
        isUnderlineText: Boolean = false,
    ) =
        this.also {
            spannableString?.let {
                try {
                    // Only the first occurrence gets the span: in "Agree to Terms", "Terms" runs
                    // from 9 to 14. A missing substring gives -1, and the exception setSpan throws
                    // is caught.
                    it.setSpan(
                        ComplexClickText(
                            chooseText, dataCall, color, isUnderlineText
                        ), it.indexOf(chooseText), it.indexOf(chooseText) + chooseText.length,
                        spannedType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    fun setMovementMethod(textView: TextView) = spannableString?.also {
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
