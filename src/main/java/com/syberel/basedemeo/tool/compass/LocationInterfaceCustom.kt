/*
 * Adapts a Kotlin lambda to LocationInterface and passes each LocationData through.
 */
package com.syberel.basedemeo.tool.compass

class LocationInterfaceCustom(
    private var postData:(locationData: LocationData)->Unit
): LocationInterface {
    override fun postData(locationData: LocationData) {
        postData.invoke(locationData)
    }

}
