/*
 * Wraps the outcome of loading playback data: either the loaded data or an error held in an Event.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer

import jp.co.syvovio.movieplayer.lib.livedata.Event

sealed class PlaybackDataResult {
    data class Success(
        val data: PlaybackData
    ) : PlaybackDataResult()

    data class Error(
        val error: Event<Throwable>
    ) : PlaybackDataResult()
}
