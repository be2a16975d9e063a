package com.syberel.basedemeo.data.publicdata

/**
 * Login reply of the public backend; vip, id and vipExpireDate are only shown as text.
 */
data class LoginData(
    val vip: Any?,
    val token: String,
    val id: Any,
    val vipExpireDate: Any?,
    val userType: Int//1手机 2微信 3qq
)
