package jp.co.syvovio.movieplayer.model.error

/**
 * The device has no network connection.
 */
class TFNetworkNoConnectionError(e: Throwable? = null) : TFError(e)
