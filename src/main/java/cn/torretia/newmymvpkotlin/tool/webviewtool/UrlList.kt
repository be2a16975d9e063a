package cn.torretia.newmymvpkotlin.tool.webviewtool

import android.content.Intent
import android.net.Uri

/**
 * Turns the result of the page's file chooser into the uris the page gets: the picked files when
 * the gallery returned data, else the camera's photo at imageUri.
 */
class UrlList {
    fun getList(data: Intent?, imageUri: Uri?): Array<Uri>? {
        if (data != null) {
            val clipData = data.clipData
            // Several picks arrive in clipData; a single pick may come only in data.
            if (clipData != null && clipData.itemCount > 0) {
                return Array(clipData.itemCount) { clipData.getItemAt(it).uri }
            }
            data.data?.let { return arrayOf(it) }
        }
        // Also reached when the returned Intent holds no uri; null when imageUri is null too.
        return imageUri?.let { arrayOf(it) }
    }
}
