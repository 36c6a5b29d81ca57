/*
 * Shows the fullscreen button only in landscape, and there only while live runs or playback has
 * started.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

/**
 * フルスクリーンボタンの表示制御.
 */
internal object FullscreenButtonVisibleCombiner : (Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(landscape: Boolean, liveExec: Boolean, playbackStarted: Boolean): Boolean {
        return landscape && (liveExec || playbackStarted)
    }
}
