// Part of the stand-in for the app's public backend (see PublicBackendServer.kt): sunrise and sunset
// by the NOAA sunrise equation, moonrise, moonset and moon phase by a low-precision lunar position
// model (the Astronomical Almanac's few-term series), for the place and date asked.
package com.syberel.stubserver

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

object Astronomy {

    /** Rise and set times are given in China Standard Time, the time of the data set's places. */
    val ZONE: ZoneOffset = ZoneOffset.ofHours(8)

    private val FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmXXX")

    /** ISO-8601 with offset, to the minute: "2024-05-01T05:03+08:00". */
    fun format(time: ZonedDateTime): String = FORMAT.format(time)

    private fun rad(d: Double) = Math.toRadians(d)
    private fun deg(r: Double) = Math.toDegrees(r)
    private fun julianDay(t: ZonedDateTime) = t.toInstant().toEpochMilli() / 86400000.0 + 2440587.5
    private fun fromJulianDay(jd: Double): ZonedDateTime =
        java.time.Instant.ofEpochMilli(((jd - 2440587.5) * 86400000.0).roundToLong()).atZone(ZONE)

    /** Sun's declination (°), equation of time (minutes) and apparent longitude (°), NOAA formulas. */
    private class Sun(val declination: Double, val equationOfTime: Double, val apparentLongitude: Double)

    private fun sun(jd: Double): Sun {
        val t = (jd - 2451545.0) / 36525.0
        val l0 = (280.46646 + t * (36000.76983 + t * 0.0003032)) % 360.0
        val m = 357.52911 + t * (35999.05029 - 0.0001537 * t)
        val e = 0.016708634 - t * (0.000042037 + 0.0000001267 * t)
        val c = sin(rad(m)) * (1.914602 - t * (0.004817 + 0.000014 * t)) +
            sin(rad(2 * m)) * (0.019993 - 0.000101 * t) + sin(rad(3 * m)) * 0.000289
        val omega = 125.04 - 1934.136 * t
        val lambda = l0 + c - 0.00569 - 0.00478 * sin(rad(omega))
        val eps0 = 23.0 + (26.0 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60.0) / 60.0
        val eps = eps0 + 0.00256 * cos(rad(omega))
        val declination = deg(asin(sin(rad(eps)) * sin(rad(lambda))))
        val y = tan(rad(eps / 2)) * tan(rad(eps / 2))
        val eqTime = 4 * deg(
            y * sin(2 * rad(l0)) - 2 * e * sin(rad(m)) + 4 * e * y * sin(rad(m)) * cos(2 * rad(l0)) -
                0.5 * y * y * sin(4 * rad(l0)) - 1.25 * e * e * sin(2 * rad(m))
        )
        return Sun(declination, eqTime, lambda)
    }

    /**
     * Sunrise and sunset of [date] at the place (latitude, east longitude); null where the sun
     * does not rise or set that day. The sun's centre at 90.833° from the zenith (refraction and
     * its radius), the event time found by iterating the equation three times.
     */
    fun sunRiseSet(date: LocalDate, lat: Double, lon: Double): Pair<String?, String?> {
        val midnightUtc = date.atStartOfDay(ZoneOffset.UTC)
        val jd0 = julianDay(midnightUtc)
        fun event(rising: Boolean): String? {
            var minutes = 720.0 - 4 * lon
            repeat(3) {
                val s = sun(jd0 + minutes / 1440.0)
                val cosHa = cos(rad(90.833)) / (cos(rad(lat)) * cos(rad(s.declination))) -
                    tan(rad(lat)) * tan(rad(s.declination))
                if (cosHa < -1 || cosHa > 1) return null
                val ha = deg(acos(cosHa))
                minutes = 720.0 - 4 * (lon + if (rising) ha else -ha) - s.equationOfTime
            }
            return format(midnightUtc.plusMinutes(Math.round(minutes)).withZoneSameInstant(ZONE))
        }
        return Pair(event(true), event(false))
    }

    /** Moon's ecliptic longitude, latitude and horizontal parallax (°) at [jd]. */
    private fun moon(jd: Double): DoubleArray {
        val t = (jd - 2451545.0) / 36525.0
        val lambda = 218.32 + 481267.881 * t +
            6.29 * sin(rad(135.0 + 477198.87 * t)) - 1.27 * sin(rad(259.3 - 413335.36 * t)) +
            0.66 * sin(rad(235.7 + 890534.22 * t)) + 0.21 * sin(rad(269.9 + 954397.74 * t)) -
            0.19 * sin(rad(357.5 + 35999.05 * t)) - 0.11 * sin(rad(186.5 + 966404.03 * t))
        val beta = 5.13 * sin(rad(93.3 + 483202.02 * t)) + 0.28 * sin(rad(228.2 + 960400.89 * t)) -
            0.28 * sin(rad(318.3 + 6003.15 * t)) - 0.17 * sin(rad(217.6 - 407332.21 * t))
        val parallax = 0.9508 + 0.0518 * cos(rad(135.0 + 477198.87 * t)) +
            0.0095 * cos(rad(259.3 - 413335.36 * t)) + 0.0078 * cos(rad(235.7 + 890534.22 * t)) +
            0.0028 * cos(rad(269.9 + 954397.74 * t))
        return doubleArrayOf(lambda, beta, parallax)
    }

    /** Moon's geocentric altitude above the rise/set altitude 0.7275·parallax − 0.5667°. */
    private fun moonAboveHorizon(jd: Double, lat: Double, lon: Double): Double {
        val (lambda, beta, parallax) = moon(jd).toList()
        val eps = rad(23.439 - 0.0000004 * (jd - 2451545.0))
        val dec = asin(sin(rad(beta)) * cos(eps) + cos(rad(beta)) * sin(eps) * sin(rad(lambda)))
        val ra = atan2(sin(rad(lambda)) * cos(eps) - tan(rad(beta)) * sin(eps), cos(rad(lambda)))
        val gmst = 280.46061837 + 360.98564736629 * (jd - 2451545.0)
        val hourAngle = rad(gmst + lon) - ra
        val altitude = deg(asin(sin(rad(lat)) * sin(dec) + cos(rad(lat)) * cos(dec) * cos(hourAngle)))
        return altitude - (0.7275 * parallax - 0.5667)
    }

    /**
     * Moonrise and moonset within the local day [date]: the altitude is sampled every 10 minutes
     * and each crossing placed by linear interpolation; null when there is none that day.
     */
    fun moonRiseSet(date: LocalDate, lat: Double, lon: Double): Pair<String?, String?> {
        val jd0 = julianDay(date.atStartOfDay(ZONE))
        val step = 10.0 / 1440.0
        var rise: String? = null
        var set: String? = null
        var before = moonAboveHorizon(jd0, lat, lon)
        for (i in 1..144) {
            val jd = jd0 + i * step
            val after = moonAboveHorizon(jd, lat, lon)
            if ((before < 0) != (after < 0)) {
                val crossing = jd - step + step * before / (before - after)
                val text = format(fromJulianDay(crossing))
                if (after > before) { if (rise == null) rise = text } else { if (set == null) set = text }
            }
            before = after
        }
        return Pair(rise, set)
    }

    /** The moon's phase at each hour of the local day [date]. */
    fun moonPhases(date: LocalDate): List<Map<String, String>> {
        val start = date.atStartOfDay(ZONE)
        return (0 until 24).map { h ->
            val time = start.plusHours(h.toLong())
            val jd = julianDay(time)
            val elongation = ((moon(jd)[0] - sun(jd).apparentLongitude) % 360.0 + 360.0) % 360.0
            val value = Math.round(elongation / 360.0 * 100) % 100 / 100.0
            val (name, icon) = when {
                value < 0.0167 || value >= 0.9833 -> Pair("新月", "800")
                value < 0.2333 -> Pair("蛾眉月", "801")
                value < 0.2667 -> Pair("上弦月", "802")
                value < 0.4833 -> Pair("盈凸月", "803")
                value < 0.5167 -> Pair("满月", "804")
                value < 0.7333 -> Pair("亏凸月", "805")
                value < 0.7667 -> Pair("下弦月", "806")
                else -> Pair("残月", "807")
            }
            linkedMapOf(
                "fxTime" to format(time),
                "value" to String.format(Locale.ROOT, "%.2f", value),
                "name" to name,
                "illumination" to Math.round((1 - cos(rad(elongation))) / 2 * 100).toString(),
                "icon" to icon
            )
        }
    }
}
