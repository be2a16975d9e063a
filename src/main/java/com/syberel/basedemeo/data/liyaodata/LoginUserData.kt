package com.syberel.basedemeo.data.liyaodata

/**
 * Every field may be missing from the reply, so all are nullable.
 */
data class LoginUserData(
    val token: String?,
    val user_id: String?,
    val nickname: String?,
    val avatar: String?,
    val status: String?,//用户状态
    val vip_expire_date: String?//会员到期时间
)
