/*
 * Treats the player as loading when no lifecycle event has arrived yet (null) or the latest event
 * is BUFFERING.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.melrovio.streaksplayer.enums.LifecycleEvent

internal object IsLoadingEvent : (LifecycleEvent?) -> Boolean {
    override fun invoke(event: LifecycleEvent?): Boolean {
        return event == null ||
                event == LifecycleEvent.BUFFERING
    }
}
