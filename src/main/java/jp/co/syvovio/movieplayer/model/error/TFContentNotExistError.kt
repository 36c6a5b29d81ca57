package jp.co.syvovio.movieplayer.model.error

/**
 * The requested content does not exist (an empty answer).
 */
class TFContentNotExistError : TFError()
