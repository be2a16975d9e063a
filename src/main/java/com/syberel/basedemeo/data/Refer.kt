/*
 * Holds two nullable string lists, license and sources; either may be null.
 */
package com.syberel.basedemeo.data

data class Refer(
    var license: ArrayList<String>?,
    var sources: ArrayList<String>?
)
