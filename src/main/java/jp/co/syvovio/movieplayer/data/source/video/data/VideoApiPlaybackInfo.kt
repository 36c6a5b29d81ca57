package jp.co.syvovio.movieplayer.data.source.video.data

import com.squareup.moshi.Json

/**
 * Playback info of the legacy video API. The sources are read by the player library from the raw
 * JSON, so they are not held here.
 */
class VideoApiPlaybackInfo(
    val id: String?,
    val name: String,
    @Json(name = "text_tracks") val textTracks: List<TextTrack>?
) {
    class TextTrack(
        val id: String?,
        val kind: String?,
        val label: String?,
        @Json(name = "srclang") val srcLang: String?,
        val sources: List<Source>?
    )

    class Source(
        val src: String?
    )
}
