/*
 * Callback for a true/false answer; TFInterfaceCustom wraps a lambda into it.
 */
package cn.torretia.newmymvpkotlin.myinterface

/**
 * 是否回调
 */
interface TFInterface {
    fun tfChoose(isTrue: Boolean)
}
