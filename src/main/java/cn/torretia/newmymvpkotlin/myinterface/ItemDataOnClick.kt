/*
 * BaseAdapter.sendOnClick forwards each item click here with view, position and item.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

/**
 * 列表子项点击回调
 */
interface ItemDataOnClick<D> {
    fun itemOnClick(view: View, position: Int, data: D)
}
