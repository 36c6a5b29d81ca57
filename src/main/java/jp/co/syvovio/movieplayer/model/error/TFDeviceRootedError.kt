package jp.co.syvovio.movieplayer.model.error

/**
 * The device is rooted.
 */
class TFDeviceRootedError : TFError()
