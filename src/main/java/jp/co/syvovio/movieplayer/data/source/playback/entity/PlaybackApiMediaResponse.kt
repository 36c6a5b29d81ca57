package jp.co.syvovio.movieplayer.data.source.playback.entity

/**
 * Media of the playback API. The sources are read by the player library from the raw JSON, so
 * they are not held here. ad_fields is any JSON object.
 */
class PlaybackApiMediaResponse(
    val id: String?,
    val ref_id: String?,
    val name: String?,
    val project_id: String?,
    val ads: List<Ad>?,
    val ad_fields: Any?,
    val tracks: List<Track>?
) {
    class Ad(
        val type: String?,
        val src: String?,
        val time_offset: String?
    )

    /**
     * A text track: kind is subtitles, captions or thumbnails.
     */
    class Track(
        val id: String?,
        val kind: String?,
        val src: String?,
        val srclang: String?,
        val label: String?,
        val type: String?
    )
}
