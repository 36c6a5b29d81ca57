package jp.co.syvovio.movieplayer.model.error

/**
 * The app's error: what the screens show to the user. TFErrorHandler maps any throwable to one.
 */
abstract class TFError(cause: Throwable? = null) : Exception(cause)
