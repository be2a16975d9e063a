package cn.torretia.newmymvpkotlin.data.davertdata

import java.io.Serializable

/**
 * The app's settings from the advert backend (customer-service chat and the ICP filing number);
 * cached as JSON under "AdvertAppSet". Serializable so it can travel in a Bundle.
 */
data class AdvertAppSet(
    var custom_url: String? = null,
    var custom_id: String? = null,
    var custom_nickname: String? = null,
    var custom_avatar: String? = null,
    var f_BeianCode: String? = null
) : Serializable
