/*
 * Callback that receives the pointer's previous and new rotation in degrees.
 */
package com.syberel.basedemeo.tool.compass

interface CompassInterface {
    fun postData(oldNumber:Float,newNumber:Float)
}
