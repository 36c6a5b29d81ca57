/*
 * Writes a list of STRCSAIAd into the held TmpLiveData's csaiAds and returns that same changed
 * object rather than a new one.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.melrovio.streaksplayer.model.STRCSAIAd

internal class AssignCsaiAds(private val data: ContentPlayerViewModel.TmpLiveData) :
    (List<STRCSAIAd>) -> ContentPlayerViewModel.TmpLiveData {
    override fun invoke(it: List<STRCSAIAd>): ContentPlayerViewModel.TmpLiveData {
        data.csaiAds = it
        return data
    }
}
