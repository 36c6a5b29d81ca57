/*
 * Computes the next control UI state, hiding controls only when they are shown, playback is at
 * PLAY and no seek is active.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.melrovio.streaksplayer.enums.LifecycleEvent

internal object NextControlUiStateReducer :
    (ControlUIState?, LifecycleEvent?, Boolean?) -> ControlUIState {
    override fun invoke(
        uiState: ControlUIState?,
        event: LifecycleEvent?,
        seeking: Boolean?
    ): ControlUIState {
        // Any other combination, including a null uiState or event, returns SHOW. seeking is
        // dereferenced with !!, so a null throws, but only after both earlier checks pass.
        return if (uiState == ControlUIState.SHOW &&
            event == LifecycleEvent.PLAY &&
            !seeking!!
        ) {
            ControlUIState.HIDDEN
        } else {
            ControlUIState.SHOW
        }
    }
}
