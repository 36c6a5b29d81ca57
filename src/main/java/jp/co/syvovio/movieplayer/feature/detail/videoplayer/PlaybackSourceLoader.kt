/*
 * Loads the playback source for the fixed content id from the view model's playback repository and
 * records it through PlaybackSourceApplier. The ad loaders skip their fetches while playbackSource
 * is null.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import io.reactivex.SingleSource
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData

/**
 * 再生データ取得.
 */
internal class PlaybackSourceLoader(
    private val viewModel: ContentPlayerViewModel,
    private val contentId: String
) : (TmpVodData) -> SingleSource<out TmpVodData> {

    override fun invoke(data: TmpVodData): SingleSource<out TmpVodData> {
        return viewModel.playbackRepository.getPlaybackSource(contentId)
            .map(PlaybackSourceApplier(data))
    }
}
