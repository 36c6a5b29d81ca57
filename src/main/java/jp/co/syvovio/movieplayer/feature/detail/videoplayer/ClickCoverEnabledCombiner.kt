/*
 * Enables the click cover whenever the play cover or the playback resume view is visible; it is
 * false only when neither is.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object ClickCoverEnabledCombiner : (Boolean, Boolean) -> Boolean {
    override fun invoke(playCoverVisible: Boolean, playbackResumeVisible: Boolean): Boolean {
        return playCoverVisible || playbackResumeVisible
    }
}
