/*
 * Models the playback API's JSON error body. Every field is nullable and defaults to null, so an
 * empty instance stands in for a body that could not be read.
 */
package jp.co.syvovio.movieplayer.data.source.playback.entity

import com.squareup.moshi.Json

class PlaybackApiError(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "message") val message: String? = null
)
