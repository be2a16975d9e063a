package cn.torretia.newmymvpkotlin.eventbustool

/**
 * Receiver side of EventBus: a registered instance gets every event whose postName is its own
 * class name.
 */
interface EventBusInterface {
    /**
     * Every event for this receiver arrives here; it must tell their kinds apart.
     */
    fun eventData(data: EventBusData)
}
