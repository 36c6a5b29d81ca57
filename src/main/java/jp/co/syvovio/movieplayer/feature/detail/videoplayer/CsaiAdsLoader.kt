/*
 * Fetches CSAI ads from the view model's ad repository only when the playback source has a VAST
 * source, and records them through CsaiAdsApplier.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import io.reactivex.Single
import io.reactivex.SingleSource
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData

/**
 * Csai広告取得.
 */
internal class CsaiAdsLoader(
    private val viewModel: ContentPlayerViewModel
) : (TmpVodData) -> SingleSource<out TmpVodData> {
    override fun invoke(data: TmpVodData): SingleSource<out TmpVodData> {
        val csaiRequired: Boolean = data.playbackSource?.hasVastSrc() ?: false
        return if (csaiRequired) {
            viewModel.adRepository.getCsaiAds(
                requireNotNull(data.playbackSource)
            ).map(
                CsaiAdsApplier(data)
            )
        } else {
            // With no source, or a source without VAST, the data is emitted as is and csaiAds
            // stays untouched.
            Single.just(data)
        }
    }
}
