package jp.co.syvovio.movieplayer.data.source.common.mapper

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Parses a date and time without offset, written in Japan time (Asia/Tokyo), to epoch
 * milliseconds. Malformed text throws ParseException.
 */
class LocalDateTimeParser(private val pattern: String) {

    fun parse(text: String): Long {
        val format = SimpleDateFormat(pattern, Locale.US)
        format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        format.isLenient = false
        return format.parse(text)!!.time
    }
}
