/*
 * Decides whether the playback controls show: they need the SHOW state and no ad frame on screen.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object ControlUIVisibleCombiner : (ControlUIState, Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(controlState: ControlUIState, adFrame: Boolean, isFullScreen: Boolean, hasResume: Boolean): Boolean {
        // Controls are hidden only in fullscreen with a resume present; for example, isFullScreen
        // true and hasResume true give false.
        val needHideResume: Boolean = !isFullScreen || !hasResume
        val needControlShow: Boolean = controlState == ControlUIState.SHOW
        return !adFrame && needHideResume && needControlShow
    }
}
