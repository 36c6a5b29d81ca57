/*
 * One live-viewing log entry: a video, a timestamp and a start or loop event.
 */
package jp.co.syvovio.movieplayer.model

/**
 * VR ライブ視聴ログ.
 */
data class VrLvLog(
    val videoId: String,
    val timestamp: Long,
    val event: Event
) {
    enum class Event(val value: String) {
        START("start"), LOOP("loop")
    }
}
