package cn.torretia.newmymvpkotlin.data.logindata

/**
 * A third-party account to bind: code is the channel ("wx", else QQ), account its openid.
 */
data class BinderUserData(
    var code: String = "",
    var account: String = "",
    var avatar: String = "",
    var nickname: String = "",
    var mobile: String = ""
)
