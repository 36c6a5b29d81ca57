package jp.co.syvovio.movieplayer.model.error

/**
 * The playback API answered with an error. id, code, status and body come from its error body,
 * when it has one.
 */
class TFPlaybackApiError(
    e: Throwable,
    val id: Int? = null,
    val code: String? = null,
    val status: Int? = null,
    val body: String? = null
) : TFApiError(e)
