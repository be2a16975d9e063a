// Part of the stand-in for the app's public backend (see PublicBackendServer.kt): bus stations near
// a point and a line's live state, over the data set that the AMap replacement reads
// (stubdata/transit.json, through com.amap.api.services.core.TransitData).
package com.syberel.stubserver

import com.amap.api.services.core.TransitData.Line
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.roundToInt
import com.amap.api.services.core.TransitData as Network

class TransitData(private val network: Network) {
    val city: String = network.city
    val lines: List<Line> = network.lines

    /** Whether this data set is the bus network of [cityName] ("北京" or "北京市"). */
    fun serves(cityName: String): Boolean =
        city.isNotEmpty() && CityTable.normalize(cityName) == CityTable.normalize(city)

    /** Stations within [RADIUS_M] of the point, nearest first, at most [NEARBY_MAX], with their lines. */
    fun nearby(lat: Double, lng: Double): List<Map<String, Any>> =
        network.stations.map { Pair(it, Network.distance(lat, lng, it.lat, it.lng)) }
            .filter { it.second <= RADIUS_M }
            .sortedBy { it.second }
            .take(NEARBY_MAX)
            .map { (s, d) ->
                linkedMapOf(
                    "title" to s.name, "citys" to city, "xydistance" to d.roundToInt().toDouble(),
                    "lat" to s.lat, "lng" to s.lng,
                    "buslist" to network.linesAt(s.id).map { it.shortName }
                )
            }

    /** The line "1路" (its short name, or its full name up to "("). */
    fun line(busNum: String): Line? {
        val q = busNum.trim()
        return lines.firstOrNull { it.shortName == q || it.name.substringBefore("(") == q || it.name == q }
    }

    /**
     * The line's info, stops and the buses on it at [now]: a bus leaves the first station at
     * firstBus and every intervalMin up to lastBus, and runs at speedKmh along the stops.
     * dis_stat is the 1-based number of the last stop a bus has reached; distance is the metres
     * left to its next stop.
     */
    fun lineState(line: Line, now: ZonedDateTime): Map<String, Any> {
        val stops = line.stations.mapNotNull { network.station(it) }
        val cumulative = DoubleArray(stops.size)
        for (i in 1 until stops.size) {
            cumulative[i] = cumulative[i - 1] +
                Network.distance(stops[i - 1].lat, stops[i - 1].lng, stops[i].lat, stops[i].lng)
        }
        val total = cumulative.lastOrNull() ?: 0.0
        val metresPerSecond = line.speedKmh * 1000 / 3600
        val first = LocalTime.parse(line.firstBus)
        val last = LocalTime.parse(line.lastBus)
        val buses = mutableListOf<Map<String, Any>>()
        // Today's departures, and yesterday's for buses still out after midnight.
        for (dayBack in 1L downTo 0L) {
            val serviceDay = now.toLocalDate().minusDays(dayBack)
            var departure = serviceDay.atTime(first).atZone(now.zone)
            val lastDeparture = serviceDay.atTime(last).atZone(now.zone)
            while (!departure.isAfter(lastDeparture)) {
                val travelled = ChronoUnit.MILLIS.between(departure, now) / 1000.0 * metresPerSecond
                if (travelled >= 0 && travelled < total) {
                    var i = 0
                    while (cumulative[i + 1] <= travelled) i++
                    val part = (travelled - cumulative[i]) / (cumulative[i + 1] - cumulative[i])
                    val lat = stops[i].lat + (stops[i + 1].lat - stops[i].lat) * part
                    val lng = stops[i].lng + (stops[i + 1].lng - stops[i].lng) * part
                    buses.add(
                        linkedMapOf(
                            "distance" to (cumulative[i + 1] - travelled).roundToInt(),
                            "dis_stat" to i + 1,
                            "lating" to String.format(Locale.ROOT, "%.6f", lat),
                            "longing" to String.format(Locale.ROOT, "%.6f", lng)
                        )
                    )
                }
                departure = departure.plusMinutes(line.intervalMin.toLong())
            }
        }
        val price = if (line.price % 1.0 == 0.0) line.price.toInt().toString() else line.price.toString()
        return linkedMapOf(
            "lineinfo" to linkedMapOf(
                "fir_time" to line.firstBus, "end_time" to line.lastBus,
                "sta_sta" to (stops.firstOrNull()?.name ?: ""), "end_sta" to (stops.lastOrNull()?.name ?: ""),
                "other_lineid" to line.id, "bus_money" to price
            ),
            "buses" to buses,
            "stations" to stops.map { linkedMapOf("bus_staname" to it.name, "sid" to it.id, "lng_lat" to "${it.lng},${it.lat}") }
        )
    }

    companion object {
        const val RADIUS_M = 3000.0
        const val NEARBY_MAX = 10

        fun load(): TransitData = TransitData(Network.get())
    }
}
