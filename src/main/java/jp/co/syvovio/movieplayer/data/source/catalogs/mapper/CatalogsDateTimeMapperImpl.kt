/*
 * Converts the catalog endpoint's date and date-time strings into epoch milliseconds, Calendar and
 * Date values, and can format instants back, always using the Asia/Tokyo zone. mapDate and mapTime
 * delegate to the ToEpochMilli helpers, which parse with one of two formatters built once at
 * object initialization. Malformed text raises the formatter's parse exception, which nothing here
 * catches.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

import timber.log.Timber

/**
 * エンドポイントから日付／時間文字列の変換クラス。
 */
object CatalogsDateTimeMapperImpl : CatalogsDateTimeMapper {

    private const val DATE_FORMAT = "yyyy-MM-dd"
    private val TIMEZONE: TimeZone = TimeZone.getTimeZone("Asia/Tokyo")
    private val ZONE_ID: ZoneId = ZoneId.of("Asia/Tokyo")

    /**
     * A date-only pattern gives no time of day, so ZonedDateTime.parse would fail. The defaults
     * fill hour, minute, second and nano with zero, so a date string resolves to the start of that
     * day.
     */
    private val dateFormatter =
        DateTimeFormatterBuilder()
            .appendPattern(DATE_FORMAT)
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0) // 時間を0時起点にする
            .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
            .parseDefaulting(ChronoField.NANO_OF_SECOND, 0)
            .parseDefaulting(ChronoField.OFFSET_SECONDS, 0)
            .toFormatter()
            .withZone(ZONE_ID)

    /**
     * ISO_DATE_TIME accepts an optional offset or zone. When the text carries neither, the
     * override zone Asia/Tokyo is used in their place.
     */
    private val timeFormatter =
        DateTimeFormatter.ISO_DATE_TIME.withZone(ZONE_ID)

    /**
     * 日付文字列（yyyy-MM-dd）をエポックミリ秒に変換します。
     * dateTimeに時間情報は含みません。タイムゾーンはAsia/Tokyoを使用します。
     */
    fun mapDateToEpochMilli(text: String): Long {
        Timber.d("[mapDateToEpochMilli]")
        val zonedTime = ZonedDateTime.parse(text, dateFormatter)
        return zonedTime.toInstant().toEpochMilli()
    }

    /**
     * 日付文字列（yyyy-MM-dd）をCalendarに変換します。
     * dateTimeに時間情報は含みません。タイムゾーンはAsia/Tokyoを使用します。
     */
    override fun mapDate(text: String): Calendar {
        Timber.d("[mapDate]")
        val epochMilli = mapDateToEpochMilli(text)
        // The Calendar is put in the Tokyo zone so its field getters report the Tokyo calendar
        // date of the parsed instant rather than the device zone's date.
        return Calendar.getInstance(TIMEZONE).apply {
            time = Date(epochMilli)
        }
    }

    /**
     * ISO8601文字列をエポックミリ秒に変換します。タイムゾーンはAsia/Tokyoを使用します。
     */
    fun mapTimeToEpochMilli(text: String): Long {
        Timber.d("[mapTimeToEpochMilli]")
        val zonedTime = ZonedDateTime.parse(text, timeFormatter)
        return zonedTime.toInstant().toEpochMilli()
    }

    /**
     * ISO8601文字列をJVMタイムゾーンのDateに変換します。タイムゾーンはAsia/Tokyoを使用します。
     */
    override fun mapTime(text: String): Date {
        Timber.d("[mapTime]")
        // A Date holds only the instant, so the zone only matters for resolving text that has no
        // offset.
        val epochMilli = mapTimeToEpochMilli(text)
        return Date(epochMilli)
    }

    /**
     * 日付（JVMタイムゾーン）をyyyy-MM-dd文字列に変換します。
     */
    @Suppress("unused")
    private fun dateToString(date: Calendar): String {
        Timber.d("[dateToString]")
        return ZonedDateTime
            .ofInstant(Instant.ofEpochMilli(date.timeInMillis), ZONE_ID)
            .format(dateFormatter)
    }

    /**
     * 時間（JVMタイムゾーン）をDateTime文字列に変換します。
     */
    @Suppress("unused")
    private fun timeToString(time: Date): String {
        Timber.d("[timeToString]")
        return ZonedDateTime
            .ofInstant(Instant.ofEpochMilli(time.time), ZONE_ID)
            .format(timeFormatter)
    }
}
