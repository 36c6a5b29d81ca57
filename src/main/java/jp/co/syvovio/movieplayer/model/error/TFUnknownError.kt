package jp.co.syvovio.movieplayer.model.error

/**
 * Any other failure; e is what was thrown.
 */
class TFUnknownError(val e: Throwable) : TFError(e)
