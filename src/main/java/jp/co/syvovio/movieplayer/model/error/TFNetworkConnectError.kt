package jp.co.syvovio.movieplayer.model.error

/**
 * The network is there but the server could not be reached.
 */
class TFNetworkConnectError(e: Throwable? = null) : TFError(e)
