package cn.torretia.newmymvpkotlin.user

import android.content.Context
import android.content.SharedPreferences
import cn.torretia.newmymvpkotlin.tool.AppDisposition

/**
 * The app's one preferences file. Needs AppDisposition.appContext to be set first.
 */
class MySharedPreferences {
    /**
     * Opened at construction; every instance works on the same file.
     */
    private val sharedPreferences: SharedPreferences =
        AppDisposition.appContext.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)

    /**
     * An absent key gives the text "null", which the callers test for.
     */
    fun getDataString(key: String): String {
        return sharedPreferences.getString(key, "null") ?: "null"
    }

    fun setDataString(key: String, value: String) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun getDataBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun setDataBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }
}
