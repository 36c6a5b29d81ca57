/*
 * Combines four nullable states into whether the loading progress indicator is shown.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.model.error.TFError

internal object LoadingProgressVisibleCombiner :
    (
    Boolean?,
    Boolean?,
    Event<out TFError>?,
    Boolean?
) -> Boolean {
    override fun invoke(
        isLoading: Boolean?,
        isConnecting: Boolean?,
        streakError: Event<out TFError>?,
        isComplete: Boolean?
    ): Boolean {
        // The indicator shows while loading, not connecting and with no error content, or always
        // once complete. For example, isLoading=true, isConnecting=null and no error give true.
        return (isLoading == true &&
                isConnecting != true &&
                streakError?.peekContent() == null) ||
                isComplete == true
    }
}
