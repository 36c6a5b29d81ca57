/*
 * One ad-progress log entry: the video and ad, where the ad ran, how far it got, and the device.
 */
package jp.co.syvovio.movieplayer.model

/**
 * VR 広告ログ: one ad's progress step.
 */
data class VrAdLog(
    val videoId: String?,
    val videoUrl: String?,
    val adId: String?,
    val roll: Roll,
    val metrics: Metrics,
    val deviceType: DeviceType,
    val deviceOSVersion: String?
) {
    enum class DeviceType { PHONE, TABLE, TV }

    enum class Roll { PRE, MID, POST }

    enum class Metrics { M_0, M_25, M_50, M_75, M_100 }
}
