/*
 * Callback that hands one chosen integer back to its caller.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * 数字回调
 */
interface NumberInterface {
    fun numberChoose(number: Int)
}
