/*
 * Fetches the VMAP URL from the ad repository when the playback source has a VMAP source and
 * stores it through VmapUrlApplier. Otherwise it emits the data unchanged.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import io.reactivex.Single
import io.reactivex.SingleSource
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData

/**
 * VmapUrl取得.
 */
internal class VmapUrlLoader(
    private val viewModel: ContentPlayerViewModel
) : (TmpVodData) -> SingleSource<out TmpVodData> {
    override fun invoke(data: TmpVodData): SingleSource<out TmpVodData> {
        // A null playbackSource counts as not required, so it yields false.
        val vmapUrlRequired: Boolean = data.playbackSource?.hasVmapSrc() ?: false
        return if (vmapUrlRequired) {
            // The content's directory and contact_id_ex may be null when customData is missing;
            // they are passed along with the episode number and content id.
            viewModel.adRepository.getVmapUrl(
                requireNotNull(data.playbackSource),
                viewModel.contentPlayback.customData?.directory,
                viewModel.contentPlayback.episodeNumber,
                viewModel.contentPlayback.contentId,
                viewModel.contentPlayback.customData?.contact_id_ex
            ).map(
                VmapUrlApplier(data)
            )
        } else {
            Single.just(data)
        }
    }
}
