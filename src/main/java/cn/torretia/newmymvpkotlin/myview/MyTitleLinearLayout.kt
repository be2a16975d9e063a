/*
 * Builds a title bar in code from XML attributes. It has an optional back icon that closes the
 * hosting activity, a centred title with an optional icon beside it, and top padding sized to the
 * status bar. The attribute constructors read the styleable once in setViewData and add the
 * children. addRightView can add more views later, aligned to the right, and getStatusBarHeight
 * supplies both the padding and that margin.
 */
package cn.torretia.newmymvpkotlin.myview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.torretia.newmymvpkotlin.R

import java.lang.reflect.Field

/**
 * 是否添加返回按钮 isBreak，返回按钮图片 imageId
 * 标题 title
 */
@SuppressLint("CustomViewStyleable")
class MyTitleLinearLayout : RelativeLayout {
    /**
     * Assigned only when isBreak is true, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageView: ImageView
        private set
    lateinit var titleView: TextView
        private set
    /**
     * Creates an empty layout: without attributes setViewData never runs, so neither imageView nor
     * titleView is initialised.
     */
    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setViewData(attrs)

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setViewData(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setViewData(attrs)
    }

    /**
     * Reads every attribute before recycle, then adds the back icon first and the title second, so
     * the title is drawn above the icon where they overlap.
     */
    private fun setViewData(attrs: AttributeSet) {
        try {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.MyTitleLinearLayout)
            val title = typedArray.getString(R.styleable.MyTitleLinearLayout_title)
            val imageId =
                typedArray.getResourceId(
                    R.styleable.MyTitleLinearLayout_imageId,
                    R.mipmap.nav_icon_back_black
                )
            val textImageId =
                typedArray.getResourceId(
                    R.styleable.MyTitleLinearLayout_textImageId,
                    R.mipmap.nav_icon_back_black
                )
            val textImageLocationId =
                typedArray.getInt(
                    R.styleable.MyTitleLinearLayout_textImageLocationId,
                    0
                )
            val textColor = typedArray.getColor(
                R.styleable.MyTitleLinearLayout_textColor,
                ContextCompat.getColor(context, R.color.black)
            )
            val titleSize =
                typedArray.getDimension(
                    R.styleable.MyTitleLinearLayout_titleSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics)
                )
            // Defaults: back icon shown, normal weight, status bar padding on, and a 20sp black
            // title with its icon slot at location 0.
            val isBreak =
                typedArray.getBoolean(R.styleable.MyTitleLinearLayout_isBreak, true)
            val isBold =
                typedArray.getBoolean(R.styleable.MyTitleLinearLayout_isBold, false)
            val isStatusBarHeight =
                typedArray.getBoolean(R.styleable.MyTitleLinearLayout_isStatusBarHeight, true)
            typedArray.recycle()
            if (isBreak) {
                imageView = ImageView(context)
                imageView.setImageResource(imageId)
                imageView.setOnClickListener {
                    (context as Activity).finish() //返回
                }
                addView(imageView)
            }
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.addRule(CENTER_HORIZONTAL)
            params.addRule(CENTER_VERTICAL)
            titleView = TextView(context)
            // The back icon default also marks the absence of a text icon, so choosing that same
            // image as textImageId shows nothing.
            if (textImageId != R.mipmap.nav_icon_back_black) {
                val drawable = ContextCompat.getDrawable(titleView.context, textImageId)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                titleView.gravity = Gravity.CENTER
                titleView.compoundDrawablePadding = 20
                // Values 0 to 3 pick the side; any other value leaves the title without the icon,
                // although the padding is still set.
                when (textImageLocationId) {
                    0 -> titleView.setCompoundDrawables(drawable, null, null, null) // Left
                    1 -> titleView.setCompoundDrawables(null, drawable, null, null) // Top
                    2 -> titleView.setCompoundDrawables(null, null, drawable, null) // Right
                    3 -> titleView.setCompoundDrawables(null, null, null, drawable) // Bottom
                }
            }
            titleView.layoutParams = params
            titleView.text = title
            titleView.gravity = Gravity.CENTER
            // getDimension already returns pixels, so the size is applied as PX; the 20sp default
            // becomes 60px where the scaled density is 3.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            if (isBold) {
                titleView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            titleView.setTextColor(textColor)
            addView(titleView)
            // The title is shifted down by the status bar height, such as 63px; with
            // isStatusBarHeight false the shift is 0.
            titleView.setPadding(0, getStatusBarHeight(isStatusBarHeight), 0, 0)
            if (isBreak) imageView.setPadding(50, getStatusBarHeight(isStatusBarHeight), 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a view at the right edge, vertically centred, with a right margin equal to the full
     * status bar height.
     */
    fun addRightView(view: View) {
        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.addRule(ALIGN_PARENT_RIGHT)
        params.addRule(CENTER_VERTICAL)
        params.setMargins(0, 0, getStatusBarHeight(), 0)
        view.layoutParams = params
        addView(view)
    }

    /**
     * Returns 0 when asked not to measure. Otherwise it reads the platform dimen status_bar_height
     * by name; if that gives 0 it tries the internal R dimen class through reflection, and it
     * returns 0 if both fail.
     */
    private fun getStatusBarHeight(isGetHeight: Boolean = true): Int {
        if (!isGetHeight) return 0
        var statusHeight: Int
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusHeight = if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        if (statusHeight == 0) {
            try {
                val c = Class.forName("com.android.internal.R\$dimen")
                val obj = c.newInstance()
                val field: Field = c.getField("status_bar_height")
                val x = field.get(obj) as Int
                statusHeight = context.resources.getDimensionPixelSize(x)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return statusHeight
    }
}
