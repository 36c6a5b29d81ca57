package jp.co.syvovio.movieplayer.model.error

/**
 * The player timed out; event is the player's lifecycle event that told of it.
 */
class TFPlaybackTimeoutError(val event: Enum<*>) : TFError()
