/*
 * Turns episode metadata into display text for catalog items: HTML summaries, running times,
 * broadcast dates, time left to watch, the end of a viewing period and live status. Format
 * patterns are read from string resources once, when the formatter is built, and dates are
 * formatted with the Japanese locale. Subclasses can replace the open on-air, playable and period
 * patterns. The window checks read the clock on each call, so the same dates can give different
 * text later. isPlayable in the companion object repeats the window check without needing a
 * Context.
 */
package jp.co.syvovio.movieplayer.feature.catalog.adapter

import android.content.Context
import android.text.Spanned
import android.text.SpannedString

import androidx.core.text.HtmlCompat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

import timber.log.Timber

open class ContentFormatter(protected val context: Context) {

    protected val locale = Locale.JAPANESE
    protected val scaleMSSLocaleFormat = context.getString(R.string.scale_m_ss_format_locale)
    protected val scaleHMMSSLocaleFormat = context.getString(R.string.scale_h_mm_ss_format_locale)
    protected val scaleMMFormat = context.getString(R.string.scale_m_format_locale)

    /**
     * Each formatter holds its own SimpleDateFormat instances, which are not thread-safe, so one
     * instance should not be shared across threads while formatting.
     */
    protected open val onAirDateFormat = SimpleDateFormat(context.getString(R.string.date_format), locale)
    protected open val onAirFormat1 = context.getString(R.string.onair_format_1)
    protected open val onAirFormat2 = context.getString(R.string.onair_format_2)
    protected open val playableInPreparation = context.getString(R.string.playable_format_in_preparation)
    protected open val playableExpired = context.getString(R.string.playable_format_expired)
    protected open val periodDateFormat = SimpleDateFormat(context.getString(R.string.period_date_format), locale)
    protected open val periodFormat = context.getString(R.string.period_format)

    private val liveDateFormat = SimpleDateFormat(context.getString(R.string.live_date_format), locale)
    private val liveDayOfWeekFormat = SimpleDateFormat(context.getString(R.string.live_dayofweek_format), locale)
    private val liveStatusNow = context.getString(R.string.live_status_now)
    private val liveStatusBefore = context.getString(R.string.live_status_before)

    open fun formatSummary(text: String?): Spanned {
        // Null, empty or whitespace-only text gives an empty Spanned instead of being parsed.
        if (text == null || text.isBlank()) {
            return SpannedString("")
        }
        // Compact mode separates block-level elements with single line breaks rather than blank
        // lines.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    fun formatScale(scale: Long?): String {
        Timber.d("[formatScale]")
        if (scale == null) {
            return ""
        }
        // The value is taken as seconds; 3725 gives h=1, m=2, s=5 and the hour pattern, while 125
        // gives h=0 and the minute pattern with m=2, s=5.
        val s = scale % 60
        val m = scale / 60 % 60
        val h = scale / 3600
        return if (h > 0) {
            String.format(scaleHMMSSLocaleFormat, h, m, s)
        } else {
            String.format(scaleMSSLocaleFormat, m, s)
        }
    }

    fun formatScaleByMinutes(scale: Long?): String {
        Timber.d("[formatScale]")
        if (scale == null) {
            return ""
        }
        // A partial minute is rounded up: 61 s gives 1.016, then 2; 0 gives 0.
        val m = Math.ceil(scale / 60.0).toInt()
        return String.format(scaleMMFormat, m)
    }

    open fun formatOnAir(start: Date?, end: Date?): String {
        Timber.d("[formatOnAir]")
        if (start == null) {
            return ""
        }
        // The end date is optional; with it the two-value pattern is used, otherwise the one-value
        // pattern.
        val startDate = onAirDateFormat.format(start)
        return if (end != null) {
            String.format(onAirFormat2, startDate, onAirDateFormat.format(end))
        } else {
            String.format(onAirFormat1, startDate)
        }
    }

    open fun formatOnAir(start: Calendar?, end: Calendar?): String {
        Timber.d("[formatOnAir]")
        // Unwraps the calendars to Dates; a null calendar stays null and is handled by the Date
        // overload.
        return formatOnAir(start?.time, end?.time)
    }

    fun formatPlayable(start: Date?, end: Date?): String {
        Timber.d("[formatPlayable]")
        if (start == null || end == null) {
            return ""
        }
        val now = Date()
        // Text appears only while the current time lies inside the window, ends included; before
        // or after it the result is empty.
        if (start.time <= now.time && now.time <= end.time) {
            val d = end.time - now.time
            // Each unit is measured over the whole time left, not over what remains after the
            // larger unit, and is truncated. With 30 hours left day=1, so the day text is shown;
            // with 90 minutes left day=0 and hour=1.
            val dd = d / (24 * 60 * 60 * 1000.0)
            val dh = d / (60 * 60 * 1000.0)
            val dm = d / (60 * 1000.0)
            val day = dd.toInt()
            val hour = dh.toInt()
            val min = dm.toInt()
            // When 7 or more whole days remain, no countdown is shown.
            if (day >= 7) {
                return ""
            }
            // getQuantityString picks the plural form from the count and also passes the count in
            // as the format value.
            return if (day > 0) {
                context.resources!!.getQuantityString(R.plurals.playable_format_day_left, day, day)
            } else if (hour > 0) {
                context.resources!!.getQuantityString(R.plurals.playable_format_hour_left, hour, hour)
            } else if (min > 0) {
                context.resources!!.getQuantityString(R.plurals.playable_format_minute_left, min, min)
            } else {
                ""
            }
        }
        return ""
    }

    fun formatPeriod(start: Date?, end: Date?): String {
        Timber.d("[formatPeriod]")
        if (start == null || end == null) {
            return ""
        }
        val now = Date()
        // The end date is shown only inside the window and only when fewer than 7 whole days
        // remain.
        if (start.time <= now.time && now.time <= end.time) {
            val d = end.time - now.time
            val dd = d / (24 * 60 * 60 * 1000.0)
            val day = dd.toInt()
            val endDate = periodDateFormat.format(end)
            if (day >= 7) {
                return ""
            }
            return String.format(periodFormat, endDate)
        }
        return ""
    }

    fun formatLiveDate(item: EpisodeData): String? {
        Timber.d("[formatLiveDate]")
        return item.liveStart?.let { liveDateFormat.format(it) }
    }

    fun formatLiveDayOfWeek(item: EpisodeData): String? {
        Timber.d("[formatLiveDayOfWeek]")
        // Only the first character of the formatted weekday is kept.
        return item.liveStart?.let { liveDayOfWeekFormat.format(it) }?.substring(0, 1)
    }

    fun formatLiveStatus(item: EpisodeData): String? {
        Timber.d("[formatLiveStatus]")
        // hasLiveStarted yields a nullable result; null gives null text, not either status string.
        return when (item.hasLiveStarted()) {
            true -> liveStatusNow
            false -> liveStatusBefore
            else -> null
        }
    }

    companion object {
        // 配信期間内で、終了まで1分以上残っているかの判定
        fun isPlayable(start: Date?, end: Date?, duration: Int?): Boolean {
            Timber.d("[isPlayable]")
            // A missing date or a missing, zero or negative duration counts as not playable.
            if (start == null || end == null || duration == null || duration <= 0) {
                return false
            }
            val now = Date()
            if (start.time <= now.time && now.time <= end.time) {
                val d = end.time - now.time
                val dd = d / (24 * 60 * 60 * 1000.0)
                val dh = d / (60 * 60 * 1000.0)
                val dm = d / (60 * 1000.0)
                val day = dd.toInt()
                val hour = dh.toInt()
                val min = dm.toInt()
                // With 59 seconds left all three counts are 0, so this is false; with 61 seconds
                // min is 1, so it is true.
                return (day > 0) || (hour > 0) || (min > 0)
            }
            return false
        }
    }
}
