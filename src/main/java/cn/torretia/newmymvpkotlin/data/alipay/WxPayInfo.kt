package cn.torretia.newmymvpkotlin.data.alipay

/**
 * Answer of the WeChat Pay order request; only named as a response type, no code reads it.
 */
class WxPayInfo
