/*
 * Given the user's resume state, it either signals Resume or loads full playback data. Loading
 * runs through a chain of loaders in sequence, and each loader receives the TmpVodData that the
 * previous one returned.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import io.reactivex.Single
import io.reactivex.SingleSource
import jp.co.syvovio.movieplayer.model.UserPlaybackResume

internal class LoadContentFunction(
    private val next: Boolean,
    private val viewModel: ContentPlayerViewModel,
    private val appLinkPos: Long,
    private val contentId: String
) : (UserPlaybackResume) -> SingleSource<out ContentPlayerData> {
    override fun invoke(userPlaybackResume: UserPlaybackResume): SingleSource<out ContentPlayerData> {
        // not next && not fresh && not dvr available && no app link position => resume
        return if (!next &&
            !userPlaybackResume.isFresh() &&
            !viewModel.dvrAvailable &&
            appLinkPos < 0L
        ) {
            // Resume is chosen only when all four conditions hold, for example next=false, a
            // non-fresh resume, no DVR and appLinkPos=-1.
            Single.just(ContentPlayerData.Resume)
        } else {
            // Starts from a new TmpVodData. Order matters because each flatMap waits for the
            // previous Single, and PlaybackBuilder then maps the final result using the resume
            // info.
            Single.just(ContentPlayerViewModel.TmpVodData())
                .flatMap { PlaybackSourceLoader(viewModel, contentId)(it) }
                .flatMap { CsaiAdsLoader(viewModel)(it) }
                .flatMap { CsaiAdFieldsLoader(viewModel)(it) }
                .flatMap { VmapUrlLoader(viewModel)(it) }
                .map { PlaybackBuilder(userPlaybackResume)(it) }
        }
    }
}
