package jp.co.syvovio.movieplayer.model.error

/**
 * The player failed; event is the player's lifecycle event that told of it, and its name is the
 * code shown to the user.
 */
class TFPlaybackPlayError(val event: Enum<*>) : TFError() {
    val code: String get() = event.name
}
