package cn.torretia.newmymvpkotlin.tool

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Positional bundles: the n-th value given to setKeyData is read back with getKeyNumberData(n).
 */
object MyBundleData {
    /**
     * Prefix of every key; for example, the third value is stored under MyBundleData_2.
     */
    private const val KEY = "MyBundleData_"

    fun setKeyData(vararg datas: Any): Bundle {
        val bundle = Bundle()
        datas.forEachIndexed { index, data ->
            val key = KEY + index
            // String is checked before Serializable, Parcelable before Serializable, so each value
            // goes in by its own type.
            when (data) {
                is String -> bundle.putString(key, data)
                is Int -> bundle.putInt(key, data)
                is Long -> bundle.putLong(key, data)
                is Boolean -> bundle.putBoolean(key, data)
                is Double -> bundle.putDouble(key, data)
                is Float -> bundle.putFloat(key, data)
                is Parcelable -> bundle.putParcelable(key, data)
                is Serializable -> bundle.putSerializable(key, data)
                else -> throw IllegalArgumentException("MyBundleData: " + data.javaClass.name + " is neither Parcelable nor Serializable")
            }
        }
        return bundle
    }

    @Suppress("DEPRECATION")
    fun getKeyNumberData(bundle: Bundle, keyNumber: Int): Any? {
        // Returns null for an index past the values given; the caller casts back to the type it
        // put in.
        return bundle.get(KEY + keyNumber)
    }
}
