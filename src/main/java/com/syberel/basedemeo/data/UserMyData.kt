/*
 * Pairs the integer idImage with the string itemName, both fixed after construction.
 */
package com.syberel.basedemeo.data

data class UserMyData(
    val idImage: Int,
    val itemName: String
)
