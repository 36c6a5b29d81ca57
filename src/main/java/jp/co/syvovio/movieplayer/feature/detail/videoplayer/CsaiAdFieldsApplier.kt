/*
 * Stores the given ad field map on the captured TmpVodData and returns that same instance, so a
 * map step keeps the shared object.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData

/**
 * CsaiAdFieldsをTmpVodDataへ反映.
 */
internal class CsaiAdFieldsApplier(private val data: TmpVodData) : (Map<String, String>) -> TmpVodData {
    override fun invoke(it: Map<String, String>): TmpVodData {
        data.csaiAdFields = it
        return data
    }
}
