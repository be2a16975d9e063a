/*
 * Single-method callback that hands one value back to its caller.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * 数据回调
 */
interface DataCall<D> {
    fun postData(data: D)
}
