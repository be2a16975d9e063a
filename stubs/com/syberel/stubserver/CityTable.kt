// Part of the stand-in for the app's public backend (see PublicBackendServer.kt): the city table,
// read from stubdata/cities.json, with each city's place and climate normals.
package com.syberel.stubserver

import com.google.gson.Gson

/** Climate normals: January and July values, the seasonal curve runs between them. */
class Climate(
    val highJan: Double, val highJul: Double,   // mean daily high, °C
    val lowJan: Double, val lowJul: Double,     // mean daily low, °C
    val rainJan: Double, val rainJul: Double,   // chance of a rainy half-day
    val humidityJan: Double, val humidityJul: Double, // mean relative humidity, %
    val aqiJan: Double, val aqiJul: Double      // typical air quality index
)

class City(
    val id: Int, val name: String, val enName: String, val cityCode: String,
    val firstChar: String,   // pinyin initial
    val isHot: Int, val province: String,
    val lat: Double, val lon: Double, val elevation: Double,
    val climate: Climate
)

class CityTable(val all: List<City>) {

    /** The city named [text] ("北京", "北京市", "Beijing", or with a district as a device gives it: "北京市西城区"), or null. */
    fun find(text: String): City? {
        val q = normalize(text)
        return all.firstOrNull { it.name == q || it.enName.equals(q, true) } ?: all.firstOrNull { q.startsWith(it.name + "市") }
    }

    /** Cities whose name contains [text] or whose pinyin starts with it; exact and prefix matches first. */
    fun search(text: String): List<City> {
        val q = normalize(text)
        if (q.isEmpty()) return emptyList()
        return all.filter { it.name.contains(q) || it.enName.startsWith(q, true) }
            .sortedBy { if (it.name == q) 0 else if (it.name.startsWith(q)) 1 else 2 }
    }

    private class Table(val cities: List<City>)

    companion object {
        /** Drops spaces and a trailing 市 or 县, as in "北京市". */
        fun normalize(text: String): String = text.trim().removeSuffix("市").removeSuffix("县").trim()

        fun load(): CityTable {
            val stream = CityTable::class.java.getResourceAsStream("/stubdata/cities.json")
                ?: throw IllegalStateException("stubdata/cities.json is not on the class path")
            val table = stream.reader(Charsets.UTF_8).use { Gson().fromJson(it, Table::class.java) }
            return CityTable(table.cities)
        }
    }
}
