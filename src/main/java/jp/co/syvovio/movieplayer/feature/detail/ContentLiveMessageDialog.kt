/*
 * Turns an epoch-millisecond timestamp into a date string at Tokyo time, using a pattern from
 * string resources, and shows it as the body of an OK dialog through _dispatch. The formatter
 * lives in the companion object, so the first dispatch builds it and every later dispatch reuses
 * it, across all dialog instances.
 */
package jp.co.syvovio.movieplayer.feature.detail

import android.content.Context

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.OkDialog

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.temporal.ChronoField

import timber.log.Timber

abstract class ContentLiveMessageDialog : OkDialog("ContentLiveMessageDialog", android.R.string.ok) {
    fun dispatch(fragment: Fragment, timestamp: Long): Boolean {
        Timber.d("[dispatch]")
        val formatter = getFormatter(fragment.requireContext())
        // The instant is always shown in the fixed Asia/Tokyo zone, whatever the device's own time
        // zone is.
        val messageMsg = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZONE_ID).format(formatter)
        return _dispatch(fragment, message = messageMsg)
    }

    companion object {
        /**
         * Only getFormatter sets this, and nothing here clears it, so the pattern read on the
         * first call stays in use even if the resource would later resolve differently, for
         * example after a locale change.
         */
        private var formatter: DateTimeFormatter? = null

        private val ZONE_ID: ZoneId = ZoneId.of("Asia/Tokyo")

        // Built once from the resource pattern and cached for later calls
        private fun getFormatter(context: Context): DateTimeFormatter {
            Timber.d("[getFormatter]")
            return formatter ?: run {
                // The parseDefaulting entries only fill in missing fields when text is parsed;
                // they have no effect on format() in dispatch.
                DateTimeFormatterBuilder()
                    .appendPattern(context.getString(R.string.content_live_before_message_format))
                    .parseDefaulting(ChronoField.HOUR_OF_DAY, 0L)
                    .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0L)
                    .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0L)
                    .parseDefaulting(ChronoField.NANO_OF_SECOND, 0L)
                    .parseDefaulting(ChronoField.OFFSET_SECONDS, 0L)
                    .toFormatter()
                    .also { formatter = it }
            }
        }
    }
}
