/*
 * Top-level helpers for toasts, no-op logging, rendering a View or an image file to a Bitmap,
 * saving a Bitmap as PNG and starting activities. Toasts, saving and activity starts all use the
 * context in AppDisposition.appContext. saveImage hands the file it writes to refreshDCIM so that
 * media apps can find it.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.roundToInt

fun String.showToast() {
    Toast.makeText(AppDisposition.appContext, this, Toast.LENGTH_LONG).show()
}

// 日志输出已关闭，不做任何处理
fun String.showLog(logLocation: String = "") {
}

// The same two, called as plain functions: showToast(text), showLog(text, logLocation).
@JvmName("showToastText") fun showToast(text: String) = text.showToast()
@JvmName("showLogText") fun showLog(text: String?, logLocation: String = "") {}

fun getViewBitmap(view: View): Bitmap {
    // The view must already be measured and laid out, since a zero width or height makes
    // createBitmap throw.
    val bitmap: Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.layout(
        view.left, view.top, view.right,
        view.bottom
    )
    val background = view.background
    if (background != null) {
        background.draw(canvas)
    } else {
        // Without a background, transparent areas of the view would stay transparent in the
        // bitmap, so they are filled with white instead.
        canvas.drawColor(Color.WHITE)
    }
    view.draw(canvas)
    return bitmap
}

//生成等比例缩放图片
fun bitmapComp(url: String, number: Int): Bitmap {
    val stream =
        FileInputStream(url)

    //设置解析选项
    val options =
        BitmapFactory.Options()
    options.inPreferredConfig =
        Bitmap.Config.RGB_565  //颜色模式，默认值为：ARGB_8888,在此我们改为RGB_565,这个也是降低像素的一种方法
    // This first pass reads only the image size into outWidth and outHeight, which sumSimple
    // needs.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(url, options)
    options.inSampleSize =
        sumSimple(options, 100f, 100f, number)    //设置缩放


    //设置结束必须要记得还原，不然返回的bitmap将为null
    options.inJustDecodeBounds = false
    // The second pass reads the stream opened above and closes it afterwards; if decoding fails,
    // !! throws.
    return stream.use { BitmapFactory.decodeStream(
        stream,
        Rect(
            10,
            10,
            10,
            10
        ),
        options
    ) }!!
}

private fun sumSimple(
    options: BitmapFactory.Options,
    newWidth: Float,
    newHeight: Float,
    number: Int
): Int {
    val srcWidth = options.outWidth
    val srcHeight = options.outHeight
    // With the 100x100 target, a 4000x3000 image gives 4000/100 = 40, while an 80x60 image already
    // fits and gets number instead.
    if (newWidth < srcWidth || newHeight < srcHeight) {
        return if (srcWidth > srcHeight)
            (srcWidth / newWidth).roundToInt()
        else
            (srcHeight / newHeight).roundToInt()
    }
    return number
}

fun Bitmap.saveImage(path: String? = null, fileName: String? = null): String {
    try {
        // Without a path, the image goes to DCIM/Camera so the gallery lists it, and a missing
        // folder is created.
        var folder = if (path != null) {
            File(path)
        } else {
            /*为了展示到相册的位置*/
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "/Camera"
            )
        }
        if (!folder.exists()) {
            folder.mkdirs()
        }
        (fileName ?: System.currentTimeMillis().toString()).let {
            // Without a fileName, the current time in milliseconds names the file, and .png is
            // always appended.
            File(folder.path + "/" + it + ".png").let { file ->
                file.createNewFile()
                FileOutputStream(file).use { fos ->
                    compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
                refreshDCIM(AppDisposition.appContext, file)
                // Returning here leaves the function, and any exception along the way falls
                // through to the empty string.
                return file.path
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * 刷新照片目录
 */
fun refreshDCIM(mContext: Context, file: File) {
    if (!file.exists()) return
    val intent: Intent
    if (file.isDirectory) {
        // A directory goes to the media scanner; apps may not send the system's MEDIA_MOUNTED.
        MediaScannerConnection.scanFile(mContext, arrayOf(file.path), null, null)
        return
    } else {
        // A single file is announced by a broadcast carrying its file URI so the media store
        // indexes it.
        intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
    }
    mContext.sendBroadcast(intent)
}

inline fun <reified A> myStartActivity() {
    Intent(AppDisposition.appContext, A::class.java).apply {
        // NEW_TASK is required because the application context is not an Activity.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.also {
        AppDisposition.appContext.startActivity(it)
    }
}

inline fun <reified A> myStartActivity(vararg datas: Any) {
    Intent(
        AppDisposition.appContext,
        A::class.java
    ).putExtras(MyBundleData.setKeyData(*datas)).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }.also {
        AppDisposition.appContext.startActivity(it)
    }
}
