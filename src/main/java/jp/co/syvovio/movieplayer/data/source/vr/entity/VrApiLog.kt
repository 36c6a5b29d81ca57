package jp.co.syvovio.movieplayer.data.source.vr.entity

/**
 * A beacon for the measurement SDK: PB (playback) or LV (live), sent under eventName.
 */
interface VrApiLog {
    var type: VrApiPbLog.Type
    var eventName: String?
}
