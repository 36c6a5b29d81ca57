/*
 * No-argument callback for the playback info timer that does nothing when invoked.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object PlaybackInfoTimerNoop : () -> Unit {
    override fun invoke() {
        // 何もしない
    }
}
