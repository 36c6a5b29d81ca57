/*
 * Moshi maps each notification JSON object onto these fields. content, publish_start_date and
 * title are declared non-null; every other field may be null.
 */
package jp.co.syvovio.movieplayer.data.source.information.entity.api

import com.squareup.moshi.Json

data class NotificationApiNews(
        @Json(name = "content") val content: String,
        @Json(name = "publish_start_date") val publish_start_date: String,
        @Json(name = "publish_end_date") val publish_end_date: String?,
        @Json(name = "title") val title: String,
        @Json(name = "id") val id: String?,
        @Json(name = "type") val type: String?,
        @Json(name = "thumbnail") val thumbnail: String?,
        @Json(name = "link_url") val link: String?
)
