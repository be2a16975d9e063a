package com.syberel.basedemeo.data.liyaodata

/**
 * Reply envelope of the Liyao backend; code 10000 means success.
 */
data class BaseContentBean<D>(
    val code: Int,
    val msg: String?,
    val data: D?
)
