/*
 * Payload that EventBus routes to the receiver class named by postName.
 */
package cn.torretia.newmymvpkotlin.eventbustool

data class EventBusData(
    var data: Any,
    var postName: String,
    var promptly: Boolean = false,
    var sendName: String = "",
    var eventNumber: Int = 0
)
