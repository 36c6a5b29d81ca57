package jp.co.syvovio.movieplayer.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Builds a new formatter per call, using the default locale and time zone.
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern).format(this)

/**
 * Parses this text with the pattern, in the default locale and time zone; null when it doesn't
 * match.
 */
fun String.parseDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern).parse(this)
} catch (e: ParseException) {
    null
}
