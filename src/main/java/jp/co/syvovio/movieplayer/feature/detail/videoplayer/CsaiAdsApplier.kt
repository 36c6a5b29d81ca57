/*
 * Stores the given CSAI ad list on the captured TmpVodData and returns that same instance, so map
 * keeps the shared object.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData
import jp.melrovio.streaksplayer.model.STRCSAIAd

/**
 * Csai広告をTmpVodDataへ反映.
 */
internal class CsaiAdsApplier(private val data: TmpVodData) : (List<STRCSAIAd>) -> TmpVodData {
    override fun invoke(it: List<STRCSAIAd>): TmpVodData {
        data.csaiAds = it
        return data
    }
}
