// Part of the stand-in for the app's public backend (see PublicBackendServer.kt): bus stations near
// a point and a line's live state, over stubdata/transit.json (the data set shared with the AMap
// replacement). Without that file the city has no stations and no lines.
package com.syberel.stubserver

import com.google.gson.Gson
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class Station(val id: String, val name: String, val lat: Double, val lng: Double)

class Line(
    val id: String, val name: String, val shortName: String,
    val stations: List<String>,             // station ids in running order
    val firstBus: String, val lastBus: String,  // "HH:mm", departures from the first station
    val price: Double, val intervalMin: Int, val speedKmh: Double
)

class TransitData(
    val city: String,
    val stations: List<Station>,
    val lines: List<Line>
) {
    private val stationById = stations.associateBy { it.id }

    /** Whether this data set is the bus network of [cityName] ("北京" or "北京市"). */
    fun serves(cityName: String): Boolean =
        city.isNotEmpty() && CityTable.normalize(cityName) == CityTable.normalize(city)

    /** Stations within [RADIUS_M] of the point, nearest first, at most [NEARBY_MAX], with their lines. */
    fun nearby(lat: Double, lng: Double): List<Map<String, Any>> =
        stations.map { Pair(it, distanceM(lat, lng, it.lat, it.lng)) }
            .filter { it.second <= RADIUS_M }
            .sortedBy { it.second }
            .take(NEARBY_MAX)
            .map { (s, d) ->
                linkedMapOf(
                    "title" to s.name, "citys" to city, "xydistance" to d.roundToInt().toDouble(),
                    "lat" to s.lat, "lng" to s.lng,
                    "buslist" to lines.filter { s.id in it.stations }.map { it.shortName }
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
        val stops = line.stations.mapNotNull { stationById[it] }
        val cumulative = DoubleArray(stops.size)
        for (i in 1 until stops.size) {
            cumulative[i] = cumulative[i - 1] +
                distanceM(stops[i - 1].lat, stops[i - 1].lng, stops[i].lat, stops[i].lng)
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

    private class TransitFile(val city: String?, val stations: List<Station>?, val lines: List<Line>?)

    companion object {
        const val RADIUS_M = 3000.0
        const val NEARBY_MAX = 10

        fun load(): TransitData {
            val stream = TransitData::class.java.getResourceAsStream("/stubdata/transit.json")
                ?: return TransitData("", emptyList(), emptyList())
            val file = stream.reader(Charsets.UTF_8).use { Gson().fromJson(it, TransitFile::class.java) }
            return TransitData(file.city ?: "", file.stations ?: emptyList(), file.lines ?: emptyList())
        }

        /** Great-circle distance in metres. */
        fun distanceM(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val p1 = Math.toRadians(lat1)
            val p2 = Math.toRadians(lat2)
            val dp = p2 - p1
            val dl = Math.toRadians(lng2 - lng1)
            val a = sin(dp / 2) * sin(dp / 2) + cos(p1) * cos(p2) * sin(dl / 2) * sin(dl / 2)
            return 6371000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
        }
    }
}
