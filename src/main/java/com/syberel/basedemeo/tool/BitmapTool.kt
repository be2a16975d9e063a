/*
 * Draws map-marker bitmaps: a fixed-point icon followed by a rounded blue label that holds white
 * text. The icon is decoded once for each BitmapTool instance and reused by every createBitmap
 * call, so each label is sized from the icon's width and height plus the measured text width.
 */
package com.syberel.basedemeo.tool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import com.syberel.basedemeo.R

class BitmapTool {
    /**
     * Decoded when the instance is built, so the application object must already be set up before
     * any BitmapTool is constructed.
     */
    private val decodeResource: Bitmap =
        BitmapFactory.decodeResource(MyApplication.application.resources, R.mipmap.icon_fixed_point)

    fun createBitmap(text: String):Bitmap {
        val paint = Paint()
        paint.textSize = 50f // 设置文本大小
        paint.isAntiAlias = true // 开启抗锯齿
        // 计算文本的宽度
        val textWidth = (paint.measureText(text)).toInt()
        // 创建一个 Bitmap 对象，并在上面绘制文本
        val newWidth = decodeResource.width + textWidth + 30
        val newHeight = decodeResource.height
        // Content starts at newWidth - 7 in a bitmap 2 * newWidth wide, so the left half stays
        // transparent and the label ends 7 px before the right edge. With icon width 40 and text
        // width 100: newWidth = 170, the bitmap is 340 wide, the icon spans 163..203 and the label
        // spans 213..333.
        val point =newWidth-7
        val bitmap = Bitmap.createBitmap(newWidth * 2, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 将图片和文本绘制到画布上
        val destRect: RectF =
            RectF(point.toFloat(), 0f, (point + decodeResource.width).toFloat(), decodeResource.height.toFloat())
        canvas.drawBitmap(decodeResource, null, destRect, paint)
        val textBgRect: RectF =
            RectF((point + decodeResource.width + 10).toFloat(), 20f, (point + decodeResource.width + 30 + textWidth).toFloat(), decodeResource.height.toFloat())
        paint.color=Color.parseColor("#FF2E6DFF")
        canvas.drawRoundRect(textBgRect,10f,10f,paint)
        // The colour must be switched after the label is drawn, because the same paint draws both
        // the label and the text.
        paint.color=Color.WHITE
        // 将文本绘制在 Bitmap 上
        canvas.drawText(
            text,
            (point + decodeResource.width + 20).toFloat(),
            newHeight / 2f + 25f,
            paint
        )
        return bitmap
    }
}
