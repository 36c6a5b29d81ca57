/*
 * Sets the playback source on the wrapped TmpLiveData and returns that instance, so the call fits
 * a chained map step.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.model.PlaybackSource

internal class AssignPlaybackSource(private val data: ContentPlayerViewModel.TmpLiveData) :
    (PlaybackSource) -> ContentPlayerViewModel.TmpLiveData {
    override fun invoke(it: PlaybackSource): ContentPlayerViewModel.TmpLiveData {
        data.playbackSource = it
        return data
    }
}
