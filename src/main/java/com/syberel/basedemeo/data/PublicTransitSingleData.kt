/*
 * Immutable bundle of one line's info with its buses and stations.
 */
package com.syberel.basedemeo.data

data class PublicTransitSingleData(
    val lineinfo: LineinfoData,
    val buses: List<BusesData>,
    val stations: List<StationsData>
)
