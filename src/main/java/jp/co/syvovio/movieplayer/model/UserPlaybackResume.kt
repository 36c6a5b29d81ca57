/*
 * Tracks a video's resume point: a null or zero position means not started, and a position equal
 * to duration means finished.
 */
package jp.co.syvovio.movieplayer.model

/**
 * @property duration 動画総時間 [ms]
 * @property position 再生位置 [ms]
 * @property timestamp タイムスタンプ [msec]
 */
data class UserPlaybackResume(
    val refId: String,
    var duration: Long? = null,
    var position: Long? = null,
    var timestamp: Long
) {
    /**
     * Copies each field into a new instance, so later changes to the copy's var fields leave the
     * original unchanged.
     */
    constructor(original: UserPlaybackResume) : this(
        original.refId,
        original.duration,
        original.position,
        original.timestamp
    )
    /**
     * 再生位置が未設定または0かどうか
     */
    @Suppress("unused")
    fun isFresh(): Boolean {
        return position == null || position == 0L
    }

    fun setFresh() {
        position = null
    }

    @Suppress("unused")
    fun isFinished(): Boolean {
        // Both values must be known and position above zero, so a zero-length video at position 0
        // never counts as finished.
        return duration != null && position != null && position!! > 0 && position == duration
    }

    /**
     * If duration is null, this clears position, and isFresh then reports it as fresh.
     */
    fun setFinished() {
        position = duration
    }
}
