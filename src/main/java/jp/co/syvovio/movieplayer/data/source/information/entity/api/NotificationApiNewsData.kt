/*
 * Top-level response wrapper; Moshi reads the notification array from its data key.
 */
package jp.co.syvovio.movieplayer.data.source.information.entity.api

import com.squareup.moshi.Json

data class NotificationApiNewsData(
        @Json(name = "data") val data: List<NotificationApiNews>
)
