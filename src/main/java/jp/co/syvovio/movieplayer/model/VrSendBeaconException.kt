package jp.co.syvovio.movieplayer.model

/**
 * A VR beacon could not be sent.
 */
class VrSendBeaconException : Exception()
