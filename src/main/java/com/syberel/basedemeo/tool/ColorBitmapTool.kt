/*
 * Recolours drawable resources into single-colour silhouettes. Each pixel's alpha is kept and its
 * RGB is replaced, fixed blue for getColorBitmap and white for getColorWithBitmap. The resource is
 * decoded through the app context held by AppDisposition, which must be set before the first call.
 * Each call decodes the resource again and returns a new ARGB_8888 bitmap of the same size.
 */
package com.syberel.basedemeo.tool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import cn.torretia.newmymvpkotlin.tool.AppDisposition

object ColorBitmapTool {

    fun getColorBitmap(id:Int):Bitmap{
        val bitmap = BitmapFactory.decodeResource(AppDisposition.appContext.resources, id)
        return handleImageNegative(bitmap)
    }

    fun getColorWithBitmap(id:Int) :Bitmap{
        val bitmap = BitmapFactory.decodeResource(AppDisposition.appContext.resources, id)
        return handleImageNegativeWith(bitmap)
    }

    private fun handleImageNegativeWith(bm: Bitmap): Bitmap{
        val width: Int = bm.width
        val height: Int = bm.height
        val returnBm: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 保留每个像素的透明度，把颜色替换为白色
        val pixels = IntArray(width * height)
        val pixelsRevert: IntArray = IntArray(width * height)
        // A stride equal to width packs rows back to back, so index i is row i / width, column i %
        // width.
        bm.getPixels(pixels, 0, width, 0, 0, width, height)

        for (i in 0 until width * height) {
            pixelsRevert[i] = Color.argb(Color.alpha(pixels[i]), 255, 255, 255)
        }

        // Writes into the new bitmap; the decoded source bitmap is only read.
        returnBm.setPixels(pixelsRevert, 0, width, 0, 0, width, height)
        return returnBm
    }
    private fun handleImageNegative(bm: Bitmap): Bitmap{
        val width: Int = bm.width
        val height: Int = bm.height
        val returnBm: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // 保留每个像素的透明度，把颜色替换为固定的蓝色
        val pixels = IntArray(width * height)
        val pixelsRevert: IntArray = IntArray(width * height)
        bm.getPixels(pixels, 0, width, 0, 0, width, height)

        for (i in 0 until width * height) {
            pixelsRevert[i] = Color.argb(Color.alpha(pixels[i]), 20, 187, 224)
        }

        returnBm.setPixels(pixelsRevert, 0, width, 0, 0, width, height)
        return returnBm
    }
}
