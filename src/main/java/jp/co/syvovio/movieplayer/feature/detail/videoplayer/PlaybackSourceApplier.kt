/*
 * Writes the loaded playback source onto the captured TmpVodData and returns that same instance,
 * replacing any earlier source.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData
import jp.co.syvovio.movieplayer.model.PlaybackSource

/**
 * 再生データをTmpVodDataへ反映.
 */
internal class PlaybackSourceApplier(private val data: TmpVodData) : (PlaybackSource) -> TmpVodData {

    override fun invoke(it: PlaybackSource): TmpVodData {
        data.playbackSource = it
        return data
    }
}
