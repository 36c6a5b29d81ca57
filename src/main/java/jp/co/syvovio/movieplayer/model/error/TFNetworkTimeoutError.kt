package jp.co.syvovio.movieplayer.model.error

/**
 * A network request timed out.
 */
class TFNetworkTimeoutError(e: Throwable? = null) : TFError(e)
