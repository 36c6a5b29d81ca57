package jp.co.syvovio.movieplayer.model.error

/**
 * An API answered with an error of its own.
 */
open class TFApiError(val e: Throwable? = null) : TFError(e)
