/*
 * Pass it to a BaseAdapter; each click reaches the lambda with the view, position and item
 * unchanged.
 */
package cn.torretia.newmymvpkotlin.myinterface

import android.view.View

/**
 * Adapts a lambda to ItemDataOnClick.
 */
class ItemDataOnClickCustom<D>(private val itemOnClickCall: (view: View, position: Int, data: D) -> Unit) :
    ItemDataOnClick<D> {
    override fun itemOnClick(view: View, position: Int, data: D) {
        itemOnClickCall(view, position, data)
    }
}
