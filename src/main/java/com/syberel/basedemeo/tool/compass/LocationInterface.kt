/*
 * Callback that receives each LocationData produced by a city lookup.
 */
package com.syberel.basedemeo.tool.compass

interface LocationInterface {
    fun postData(
        locationData: LocationData
    )
}
