package cn.torretia.newmymvpkotlin.eventbustool

/**
 * An event held back (promptly = false) for one receiver until it calls setReceptionDesk.
 */
data class CacheEventBean(val eventBusInterface: EventBusInterface, val data: EventBusData)
