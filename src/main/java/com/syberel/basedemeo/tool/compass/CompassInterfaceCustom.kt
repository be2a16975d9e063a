/*
 * Adapts a Kotlin lambda to CompassInterface and forwards both angles to it unchanged.
 */
package com.syberel.basedemeo.tool.compass

class CompassInterfaceCustom(
    private val postData:(oldNumber:Float,newNumber:Float)->Unit
): CompassInterface {
    override fun postData(oldNumber: Float, newNumber: Float) {
        postData.invoke(oldNumber,newNumber)
    }
}
