/*
 * Converts between epoch milliseconds, date strings and formatted text, using the pattern
 * constants below or any other pattern. The Long formatter and getTimeLong use SimpleDateFormat in
 * the device's default time zone. The String formatter and getTime use java.time and require API
 * 26.
 */
package cn.torretia.newmymvpkotlin.tool

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

@SuppressLint("SimpleDateFormat")
object TimeStampTool {
    /**
     * These patterns work with SimpleDateFormat or DateTimeFormatter. The Chinese characters are
     * literal text, "a" is the AM/PM marker and formathm uses the 12-hour clock.
     */
    const val formatMD = "MM月dd日"
    const val formatYMD = "yyyy年MM月dd日"
    const val formatH = "HH"
    const val formatM = "mm"
    const val formatA = "a"
    const val formatWeek3 = "EEE"
    const val formatHM = "HH:mm"
    const val formatYMDHMS = "yyyy-MM-dd HH:mm:ss"
    const val formatYMDEEE = "yyyy-MM-dd EEE"
    const val formatHMS = "HH:mm:ss"
    const val formatYMDEEEE = "yyyy-MM-dd EEEE"
    const val formatMDEEE = "MM月dd日 EEEE"
    const val formatYMDGG = "yyyy-MM-dd"
    const val formatYMDH = "yyyy-MM-dd HH"
    const val formathm = "hh:mm"
    const val formatWeek4 = "EEEE"
    const val formatHttp = "yyyyMMdd"

    /**
     * 将毫秒时间戳转换为指定格式的日期
     */
    @SuppressLint("SimpleDateFormat")
    fun getTimeDateString(time: Long, format: String): String {
        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(Date(time))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun getTimeDateString(time: String, format: String): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The offset in the input is parsed but then dropped, so the wall-clock time is kept
            // as written rather than converted.
            val localDate = LocalDateTime.parse(time, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            val formatter = DateTimeFormatter.ofPattern(format)
            return localDate.format(formatter)
        }
        return ""
    }

    /**
     * 将带时区的时间转换为GMT+8时间并格式化
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun getTime(originalTime: String, format: String): String {
        val instant = ZonedDateTime.parse(originalTime)
        val targetZone = ZoneId.of("GMT+8")
        // This moves the instant, not the clock reading, so 10:00 at offset +00:00 becomes 18:00.
        val targetDateTime = instant.withZoneSameInstant(targetZone)
        val formatter = DateTimeFormatter.ofPattern(format)
        return targetDateTime.format(formatter)
    }

    /**
     * 将传入的日期字符串转换为毫秒时间戳
     */
    fun getTimeLong(str_date: String): Long {  //转13位时间戳
        val time: Long
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // The result is midnight of that day in the default zone, and text that does not match the
        // pattern throws ParseException.
        val date = simpleDateFormat.parse(str_date)
        if (date == null) {
            time = 0L
        } else {
            time = date.getTime()
        }
        return time
    }

    fun getTimeLongString(str_date: String): Long {  //转13位时间戳
        // Uses the deprecated Date(String) parser, which throws IllegalArgumentException on text
        // it cannot read.
        return Date(str_date).time
    }

}
