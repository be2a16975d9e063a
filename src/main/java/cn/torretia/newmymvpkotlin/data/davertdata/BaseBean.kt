package cn.torretia.newmymvpkotlin.data.davertdata

/**
 * Envelope of the advert backend's answers: code 200 with data is a success, else msg says why.
 */
data class BaseBean<D>(val code: Int = 0, val msg: String? = null, val data: D? = null)
