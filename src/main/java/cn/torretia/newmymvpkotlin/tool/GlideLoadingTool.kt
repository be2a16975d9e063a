package cn.torretia.newmymvpkotlin.tool

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads a resource id, url, file or uri into the view; radius > 0 rounds the corners by that many
 * px (a large value gives a circle).
 */
object GlideLoadingTool {
    fun glideLoad(imageView: ImageView, model: Any, radius: Int = 0) {
        val request = Glide.with(imageView).load(model)
        if (radius > 0) {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image,
            // not the source.
            request.transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
        } else {
            request.into(imageView)
        }
    }
}
