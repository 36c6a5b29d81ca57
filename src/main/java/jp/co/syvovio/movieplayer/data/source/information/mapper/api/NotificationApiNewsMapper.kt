/*
 * Converts news items read from the API into NotificationNews models, turning their offset-stamped
 * date strings into epoch milliseconds with parseDateTime, which picks java.time or
 * SimpleDateFormat by the device's API level; every mapped model is flagged as fresh.
 */
package jp.co.syvovio.movieplayer.data.source.information.mapper.api

import android.os.Build
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import jp.co.syvovio.movieplayer.data.source.common.mapper.LocalDateTimeParser
import jp.co.syvovio.movieplayer.data.source.information.entity.api.NotificationApiNews
import jp.co.syvovio.movieplayer.model.NotificationNews
import timber.log.Timber

/**
 * お知らせ情報データ取りマッパー
 */
class NotificationApiNewsMapper {

    /** 日付パラメーター(formatter) */
    private val dateTimeParser = LocalDateTimeParser("yyyy-MM-dd HH:mm:ss")

    /**
     * お知らせ情報の日付文字変換 + Timestamp(UTC)
     *
     * @param text 文字日付
     * @return Timestamp(UTC)
     */
    fun parseDateTime(text: String): Long {
        Timber.d("[parseDateTime]")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API level 26 以上
            val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
            // The offset in the text fixes the instant, so "10:00:00+09:00" and "01:00:00Z" on the
            // same day give the same millisecond value; text without an offset throws
            // DateTimeParseException.
            ZonedDateTime.parse(text, formatter).toInstant().toEpochMilli()
        } else {
            // API level 25 以下
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            // The XXX pattern reads the offset from the text; unparseable text throws
            // ParseException.
            format.parse(text).time
        }
    }

    /**
     * APIデータからModelデータに変換
     *
     * @param api お知らせデータ(API)
     * @return お知らせデータ(Model)
     */
    fun fromApiToModel(api: NotificationApiNews): NotificationNews {
        Timber.d("[fromApiToModel]")
        // A missing end date stays null instead of being parsed, while a bad start or end string
        // makes the whole mapping throw.
        return NotificationNews(
            id = api.id,
            title = api.title,
            content = api.content,
            type = api.type,
            thumbnail = api.thumbnail,
            publishStart = parseDateTime(api.publish_start_date),
            publishEnd = api.publish_end_date?.let { parseDateTime(it) },
            link = api.link,
            fresh = true)
    }
}
