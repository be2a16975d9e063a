// Stand-in for the app's own public backend (the server behind PublicRetrofitManager: weather, city
// lookup, city list, nearby bus stations, live bus positions, sun and moon, feedback). That server
// cannot be had, so this small replacement answers the same paths on this machine, computing each
// reply from the request, the server's clock and the data in stubs/stubdata/ (cities.json, transit.json).
package com.syberel.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Clock
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The replacement server. Every path answers HTTP 200 with the envelope {code, msg, data}: code 200
 * with data on success, else a code and a message the app shows. Unknown paths answer HTTP 404.
 */
object PublicBackendServer {

    /** The server's clock (and its time zone): "now" of the hourly forecast and of the buses. */
    var clock: Clock = Clock.systemDefaultZone()

    /** Folder where feedback is kept (opinions.jsonl). */
    var dataDir: File = File(System.getProperty("java.io.tmpdir"), "public-backend")

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    private val cities: CityTable by lazy { CityTable.load() }
    private val transit: TransitData by lazy { TransitData.load() }

    /** Starts on 127.0.0.1:[port] (0 = a free port) and returns the bound port. */
    fun start(port: Int): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        return s.address.port
    }

    private fun handle(ex: HttpExchange) {
        val reply: Any? = try {
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val link = "http://" + ex.requestHeaders.getFirst("Host") + ex.requestURI.path
            when (ex.requestURI.path.trimStart('/')) {
                "getWeatherForecast" -> weatherForecast(body)
                "getQueryCity" -> queryCity(body)
                "getCityList" -> cityList(body)
                "getBus" -> bus(body)
                "getBusLocation" -> busLocation(body)
                "getSun" -> sun(body, link)
                "getMoon" -> moon(body, link)
                "postOpinion" -> opinion(body)
                else -> null
            }
        } catch (e: BadRequest) {
            envelope(e.code, e.message, null)
        } catch (e: Exception) {
            envelope(400, "请求参数错误：" + e.message, null)
        }
        val bytes = (if (reply == null) "not found" else gson.toJson(reply)).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", if (reply == null) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private class BadRequest(val code: Int, override val message: String) : Exception(message)

    private fun envelope(code: Int, msg: String, data: Any?) = linkedMapOf("code" to code, "msg" to msg, "data" to data)

    private fun ok(data: Any) = envelope(200, "ok", data)

    private fun JsonObject.text(key: String): String {
        val v = get(key)
        if (v == null || v.isJsonNull) throw BadRequest(400, "缺少参数 $key")
        return v.asString
    }

    private fun JsonObject.number(key: String): Double =
        text(key).trim().toDoubleOrNull() ?: throw BadRequest(400, "参数 $key 不是数字")

    private fun now(): ZonedDateTime = ZonedDateTime.now(clock)

    private fun weatherForecast(body: JsonObject): Any {
        val name = body.text("city")
        val city = cities.find(name) ?: throw BadRequest(404, "没有找到“$name”的天气信息")
        return ok(WeatherForecast.forecast(city, now()))
    }

    /** Cities whose name (or pinyin) matches the typed text; none matching gives an empty list. */
    private fun queryCity(body: JsonObject): Any {
        val found = cities.search(body.text("location"))
        return ok(
            linkedMapOf(
                "refer" to linkedMapOf("sources" to listOf("stubdata/cities.json"), "license" to listOf<String>()),
                "location" to found.map { linkedMapOf("name" to it.name, "lat" to it.lat.toString(), "lon" to it.lon.toString()) }
            )
        )
    }

    /** Hot cities and the A-Z list; inFlag 1 keeps only cities with bus service, 0 keeps all. */
    private fun cityList(body: JsonObject): Any {
        val onlyInService = body.get("inFlag")?.asInt == 1
        val rows = cities.all.map { c ->
            val inFlag = if (transit.serves(c.name)) 1 else 0
            linkedMapOf(
                "id" to c.id, "name" to c.name, "enName" to c.enName, "cityCode" to c.cityCode,
                "firstChar" to c.firstChar, "isHot" to c.isHot, "inFlag" to inFlag
            )
        }.filter { !onlyInService || it["inFlag"] == 1 }
        val charList = linkedMapOf<String, Any>()
        for (letter in 'a'..'z') {
            val group = rows.filter { (it["firstChar"] as String).equals(letter.toString(), true) }
                .sortedBy { it["enName"] as String }
            if (group.isNotEmpty()) charList[letter.toString()] = group
        }
        return ok(linkedMapOf("hotList" to rows.filter { it["isHot"] == 1 }, "charList" to charList))
    }

    private fun bus(body: JsonObject): Any =
        ok(transit.nearby(body.number("xylat"), body.number("xylng")))

    private fun busLocation(body: JsonObject): Any {
        val city = body.text("city")
        val busNum = body.text("busNum")
        if (!transit.serves(city)) throw BadRequest(404, "“$city”暂无公交数据")
        val line = transit.line(busNum) ?: throw BadRequest(404, "没有找到线路“$busNum”")
        return ok(transit.lineState(line, now()))
    }

    private fun placeAndDate(body: JsonObject): Pair<DoubleArray, LocalDate> {
        val parts = body.text("location").split(",")
        val lon = parts.getOrNull(0)?.trim()?.toDoubleOrNull()
        val lat = parts.getOrNull(1)?.trim()?.toDoubleOrNull()
        if (parts.size != 2 || lon == null || lat == null || lat !in -90.0..90.0 || lon !in -180.0..180.0) {
            throw BadRequest(400, "location 应为“经度,纬度”")
        }
        val date = LocalDate.parse(body.text("date"), DateTimeFormatter.BASIC_ISO_DATE)
        return Pair(doubleArrayOf(lon, lat), date)
    }

    private fun sun(body: JsonObject, link: String): Any {
        val (place, date) = placeAndDate(body)
        val (rise, set) = Astronomy.sunRiseSet(date, place[1], place[0])
        return ok(
            linkedMapOf(
                "updateTime" to Astronomy.format(now()), "fxLink" to link,
                "sunrise" to (rise ?: ""), "sunset" to (set ?: ""),
                "refer" to linkedMapOf("sources" to listOf("NOAA sunrise equation"), "license" to listOf<String>())
            )
        )
    }

    private fun moon(body: JsonObject, link: String): Any {
        val (place, date) = placeAndDate(body)
        val (rise, set) = Astronomy.moonRiseSet(date, place[1], place[0])
        return ok(
            linkedMapOf(
                "updateTime" to Astronomy.format(now()), "fxLink" to link,
                "moonrise" to rise, "moonset" to set,
                "moonPhase" to Astronomy.moonPhases(date),
                "refer" to linkedMapOf("sources" to listOf("low-precision lunar position"), "license" to listOf<String>())
            )
        )
    }

    /** Appends the feedback as one JSON line to dataDir/opinions.jsonl; data is its number in the file. */
    @Synchronized
    private fun opinion(body: JsonObject): Any {
        val message = body.text("message")
        if (message.isBlank()) throw BadRequest(400, "反馈内容不能为空")
        val entry = linkedMapOf(
            "time" to Astronomy.format(now()),
            "userId" to (body.get("userId")?.asString ?: ""),
            "userName" to (body.get("userName")?.asString ?: ""),
            "contact" to (body.get("contact")?.asString ?: ""),
            "message" to message
        )
        dataDir.mkdirs()
        val file = File(dataDir, "opinions.jsonl")
        file.appendText(gson.toJson(entry) + "\n", Charsets.UTF_8)
        return ok(linkedMapOf("id" to file.readLines(Charsets.UTF_8).size, "time" to entry["time"]))
    }
}
