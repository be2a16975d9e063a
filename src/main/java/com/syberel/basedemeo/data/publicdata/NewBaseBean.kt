package com.syberel.basedemeo.data.publicdata

/**
 * Reply envelope of the public backend; code 200 with data is a success, else msg says why.
 */
data class NewBaseBean<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
