// Part of the stand-in for the app's public backend (see PublicBackendServer.kt): a city's forecast,
// worked out from its climate normals in stubdata/cities.json and the server's clock. Each day's
// departure from the normals (warmer or colder, rain or sun, wind, air) is a fixed pseudo-random
// draw keyed by city, date and quantity, so a day reads the same on every request.
package com.syberel.stubserver

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.SplittableRandom
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

object WeatherForecast {

    /** Weather icon codes the app draws, and their names. */
    private val WEATHER = mapOf(
        0 to "晴", 1 to "多云", 2 to "阴", 3 to "阵雨", 4 to "雷阵雨", 7 to "小雨", 8 to "中雨", 9 to "大雨",
        14 to "小雪", 15 to "中雪", 16 to "大雪", 53 to "霾"
    )
    private val PRECIPITATION = setOf(3, 4, 7, 8, 9, 14, 15, 16)
    private val DIRECTIONS = listOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
    private val WEEK = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    private class DayWeather(
        val high: Int, val low: Int,
        val dayCode: Int, val nightCode: Int,
        val windDirection: String, val windPower: Int,
        val aqi: Int, val anomaly: Double
    )

    /** A number in [0, 1) fixed by city, date and what it is drawn for. */
    private fun draw(city: City, date: LocalDate, what: String): Double =
        SplittableRandom(city.id * 1_000_003L * 40_009L + date.toEpochDay() * 40_009L + what.hashCode()).nextDouble()

    /** A normal on [date], on a cosine between its January and July values (coldest mid-January). */
    private fun seasonal(jan: Double, jul: Double, date: LocalDate): Double =
        (jan + jul) / 2 - (jul - jan) / 2 * cos(2 * PI * (date.dayOfYear - 15) / 365.25)

    /** The day's departure from the normal temperature, -4..4 °C, smoothed over the days around it. */
    private fun anomaly(city: City, date: LocalDate): Double =
        (draw(city, date.minusDays(1), "t") + 2 * draw(city, date, "t") + draw(city, date.plusDays(1), "t")) / 4 * 8 - 4

    private fun sky(city: City, date: LocalDate, part: String, temp: Double, aqi: Int): Int {
        val chance = seasonal(city.climate.rainJan, city.climate.rainJul, date)
        val r = draw(city, date, "sky-$part")
        if (r < chance) {
            val k = draw(city, date, "rain-$part")
            return when {
                temp <= 1 -> if (k < 0.6) 14 else if (k < 0.85) 15 else 16
                date.monthValue in 5..9 -> if (k < 0.3) 4 else if (k < 0.55) 3 else if (k < 0.8) 7 else if (k < 0.93) 8 else 9
                else -> if (k < 0.6) 7 else if (k < 0.85) 8 else 3
            }
        }
        if (aqi > 200) return 53
        val q = (r - chance) / (1 - chance)
        return if (q < 0.3) 2 else if (q < 0.6) 1 else 0
    }

    private fun day(city: City, date: LocalDate): DayWeather {
        val c = city.climate
        val a = anomaly(city, date)
        val high = seasonal(c.highJan, c.highJul, date) + a
        val low = seasonal(c.lowJan, c.lowJul, date) + a * 0.8
        var aqi = seasonal(c.aqiJan, c.aqiJul, date) * (0.6 + 0.8 * draw(city, date, "aqi"))
        val dayCode = sky(city, date, "day", high, aqi.roundToInt())
        val nightCode = sky(city, date, "night", low, aqi.roundToInt())
        if (dayCode in PRECIPITATION || nightCode in PRECIPITATION) aqi *= 0.6
        val winter = date.monthValue >= 11 || date.monthValue <= 3
        val r = draw(city, date, "wind")
        val direction = if (r < 0.7) {
            (if (winter) listOf("北风", "西北风", "东北风") else listOf("南风", "东南风", "西南风"))[(r / 0.7 * 3).toInt()]
        } else DIRECTIONS[((r - 0.7) / 0.3 * 8).toInt()]
        val power = 1 + (draw(city, date, "power") * 4).toInt() + if (dayCode == 4) 1 else 0
        return DayWeather(
            (high - if (dayCode in PRECIPITATION) 2 else 0).roundToInt(), low.roundToInt(),
            dayCode, nightCode, direction, power, aqi.roundToInt(), a
        )
    }

    /** Temperature at [t]: lowest at 05:00, highest at 14:00, cosine between. */
    private fun temperatureAt(city: City, t: LocalDateTime): Double {
        val date = t.toLocalDate()
        val h = t.hour + t.minute / 60.0
        return when {
            h < 5 -> {
                val before = day(city, date.minusDays(1))
                before.high - (before.high - day(city, date).low) * (1 - cos(PI * (h + 10) / 15)) / 2
            }
            h < 14 -> {
                val d = day(city, date)
                d.low + (d.high - d.low) * (1 - cos(PI * (h - 5) / 9)) / 2
            }
            else -> {
                val d = day(city, date)
                d.high - (d.high - day(city, date.plusDays(1)).low) * (1 - cos(PI * (h - 14) / 15)) / 2
            }
        }
    }

    /** Weather code at [t]: the day part from 06:00 to 18:00, else the night part. */
    private fun skyAt(city: City, t: LocalDateTime): Int = when {
        t.hour < 6 -> day(city, t.toLocalDate().minusDays(1)).nightCode
        t.hour < 18 -> day(city, t.toLocalDate()).dayCode
        else -> day(city, t.toLocalDate()).nightCode
    }

    private fun quality(aqi: Int) = when {
        aqi <= 50 -> "优"
        aqi <= 100 -> "良"
        aqi <= 150 -> "轻度污染"
        aqi <= 200 -> "中度污染"
        aqi <= 300 -> "重度污染"
        else -> "严重污染"
    }

    /** The forecast of [city] at [now]: today's values, 24 hours from now, 7 days from tomorrow. */
    fun forecast(city: City, now: ZonedDateTime): Map<String, Any> {
        val local = now.toLocalDateTime()
        val todayDate = local.toLocalDate()
        val today = day(city, todayDate)
        val tomorrow = day(city, todayDate.plusDays(1))
        val code = skyAt(city, local)
        val c = city.climate
        val wet = code in PRECIPITATION
        val humidity = (seasonal(c.humidityJan, c.humidityJul, todayDate) + (if (wet) 15 else if (code == 0) -8 else 0) +
            draw(city, todayDate, "humidity") * 10 - 5).roundToInt().coerceIn(10, 98)
        val stationPressure = 1013.25 * (1 - 2.25577e-5 * city.elevation).pow(5.25588)
        val pressure = (stationPressure + 8 * cos(2 * PI * (todayDate.dayOfYear - 15) / 365.25) -
            today.anomaly - (if (wet) 4 else 0)).roundToInt()
        val time = DateTimeFormatter.ofPattern("HH:mm")
        val hourly = (0 until 24).map { i ->
            val t = if (i == 0) local else local.truncatedTo(ChronoUnit.HOURS).plusHours(i.toLong())
            val hourCode = skyAt(city, t)
            linkedMapOf(
                "time" to time.format(t), "weather" to WEATHER.getValue(hourCode),
                "temp" to temperatureAt(city, t).roundToInt().toString(), "img" to hourCode.toString()
            )
        }
        val daily = (1..7).map { i ->
            val date = todayDate.plusDays(i.toLong())
            val d = day(city, date)
            linkedMapOf(
                "date" to date.toString(), "week" to WEEK[date.dayOfWeek.value - 1],
                "day" to linkedMapOf("weather" to WEATHER.getValue(d.dayCode), "temphigh" to d.high.toString(), "img" to d.dayCode.toString()),
                "night" to linkedMapOf("templow" to d.low.toString(), "winddirect" to d.windDirection, "windpower" to "${d.windPower}级")
            )
        }
        return linkedMapOf(
            "temp" to temperatureAt(city, local).roundToInt().toString(),
            "templow" to today.low.toString(), "temphigh" to today.high.toString(),
            "weather" to WEATHER.getValue(code), "img" to code.toString(),
            "winddirect" to today.windDirection, "windpower" to "${today.windPower}级",
            "humidity" to "$humidity%", "pressure" to pressure.toString(),
            "aqi" to linkedMapOf("quality" to quality(today.aqi)),
            "daily" to daily,
            "index" to indices(city, todayDate, today, tomorrow),
            "hourly" to hourly
        )
    }

    private fun index(name: String, value: String, detail: String) =
        linkedMapOf("iname" to name, "ivalue" to value, "detail" to detail)

    /** Life-advice indices from today's and tomorrow's weather. */
    private fun indices(city: City, date: LocalDate, today: DayWeather, tomorrow: DayWeather): List<Map<String, String>> {
        val mean = (today.high + today.low) / 2.0
        val wet = today.dayCode in PRECIPITATION || today.nightCode in PRECIPITATION
        val dressing = when {
            mean >= 28 -> index("穿衣指数", "炎热", "天气炎热，建议穿短衫、短裤等清凉夏季服装。")
            mean >= 23 -> index("穿衣指数", "热", "天气较热，建议穿短裙、短裤、短薄外套、T恤等夏季服装。")
            mean >= 18 -> index("穿衣指数", "舒适", "建议穿长袖衬衫、单裤等服装。")
            mean >= 13 -> index("穿衣指数", "较舒适", "建议穿薄外套或牛仔裤等服装。")
            mean >= 5 -> index("穿衣指数", "较冷", "建议穿夹克、风衣、毛衣等较厚的服装。")
            mean >= -5 -> index("穿衣指数", "冷", "天气冷，建议穿棉衣、羽绒服等冬季服装。")
            else -> index("穿衣指数", "寒冷", "天气寒冷，建议穿厚羽绒服、加厚棉衣，戴帽子和手套。")
        }
        val sport = when {
            wet -> index("运动指数", "较不宜", "有降水，建议在室内进行运动。")
            today.high >= 35 || today.low <= -10 -> index("运动指数", "较不宜", "气温不适合户外运动，建议在室内进行。")
            today.aqi > 150 -> index("运动指数", "较不宜", "空气质量较差，建议减少户外运动。")
            else -> index("运动指数", "适宜", "天气较好，适宜进行各种户外运动。")
        }
        val tomorrowWet = tomorrow.dayCode in PRECIPITATION || tomorrow.nightCode in PRECIPITATION
        val carWash = when {
            wet || tomorrowWet -> index("洗车指数", "不宜", "今明两天有降水，洗车后容易再被弄脏。")
            today.windPower >= 4 -> index("洗车指数", "较适宜", "风力较大，洗车后可能蒙上灰尘。")
            else -> index("洗车指数", "适宜", "近两天无降水，适宜洗车。")
        }
        val fishing = when {
            wet || today.windPower >= 4 -> index("钓鱼指数", "不宜", "有降水或风力较大，不适宜垂钓。")
            mean in 10.0..28.0 -> index("钓鱼指数", "适宜", "天气不错，适宜垂钓。")
            else -> index("钓鱼指数", "较适宜", "气温偏" + (if (mean > 28) "高" else "低") + "，垂钓请注意防护。")
        }
        // Noon sun elevation from the solar declination (Cooper), dimmed by cloud and rain.
        val declination = 23.44 * sin(2 * PI * (284 + date.dayOfYear) / 365.0)
        val elevation = Math.toRadians(90 - abs(city.lat - declination))
        val cloud = when (today.dayCode) { 0 -> 1.0; 1 -> 0.7; 2, 53 -> 0.4; else -> 0.25 }
        val uvi = 12.5 * sin(elevation).pow(2.5) * cloud * (1 + city.elevation / 1000 * 0.08)
        val ultraviolet = when {
            uvi < 3 -> index("紫外线指数", "最弱", "紫外线辐射最弱，无需特别防护。")
            uvi < 5 -> index("紫外线指数", "弱", "紫外线辐射较弱，外出可涂擦防晒霜。")
            uvi < 7 -> index("紫外线指数", "中等", "紫外线强度中等，外出建议涂擦防晒霜，戴遮阳帽。")
            uvi < 10 -> index("紫外线指数", "强", "紫外线辐射强，外出请涂擦高倍防晒霜，避免正午暴晒。")
            else -> index("紫外线指数", "很强", "紫外线辐射很强，尽量避免外出，必须外出时做好防护。")
        }
        val range = today.high - today.low
        val cold = when {
            mean < 0 -> index("感冒指数", "易发", "天气寒冷，易发感冒，请注意保暖。")
            range >= 10 || mean < 8 -> index("感冒指数", "较易发", "昼夜温差较大或气温较低，请适当增减衣物。")
            else -> index("感冒指数", "少发", "天气条件较好，不易发生感冒。")
        }
        return listOf(dressing, sport, carWash, fishing, ultraviolet, cold)
    }
}
