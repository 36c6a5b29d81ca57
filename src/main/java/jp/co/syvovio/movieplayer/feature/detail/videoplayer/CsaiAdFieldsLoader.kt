/*
 * Fetches CSAI ad fields from the view model's ad repository when the playback source has a VAST
 * source, and writes them into the TmpVodData through CsaiAdFieldsApplier. Otherwise it passes the
 * data on unchanged.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import io.reactivex.Single
import io.reactivex.SingleSource
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData

/**
 * CsaiAdFields取得.
 */
internal class CsaiAdFieldsLoader(
    private val viewModel: ContentPlayerViewModel
) : (TmpVodData) -> SingleSource<out TmpVodData> {
    override fun invoke(data: TmpVodData): SingleSource<out TmpVodData> {
        // A null playbackSource counts as not required, so no fetch happens.
        val csaiRequired: Boolean = data.playbackSource?.hasVastSrc() ?: false
        return if (csaiRequired) {
            viewModel.adRepository.getCsaiAdFields(
                requireNotNull(data.playbackSource)
            ).map(
                CsaiAdFieldsApplier(data)
            )
        } else {
            Single.just(data)
        }
    }
}
