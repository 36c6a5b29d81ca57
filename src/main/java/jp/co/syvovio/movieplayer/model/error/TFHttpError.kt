package jp.co.syvovio.movieplayer.model.error

/**
 * An HTTP error status. The underscores keep the names apart from Throwable.message.
 */
class TFHttpError(val _code: Int, val _message: String?, e: Throwable? = null) : TFError(e)
