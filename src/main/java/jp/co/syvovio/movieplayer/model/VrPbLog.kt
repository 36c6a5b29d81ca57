package jp.co.syvovio.movieplayer.model

/**
 * VR 再生ログ. duration and position are in seconds.
 */
data class VrPbLog(
    val videoId: String,
    val event: Event,
    val duration: Int,
    val position: Int,
    val speed: Float
) {
    enum class Event(val value: String) {
        START("start"), LOOP("loop"), ENDED("ended")
    }
}
