/*
 * Writes the fetched VMAP URL onto the captured TmpVodData and returns that same instance.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData
import timber.log.Timber

/**
 * VmapUrlをTmpVodDataへ反映.
 */
internal class VmapUrlApplier(private val data: TmpVodData) : (String) -> TmpVodData {
    override fun invoke(it: String): TmpVodData {
        // Logs the URL at verbose level under the _vmap_ tag before storing it.
        Timber.tag("_vmap_").v("vmapUrl = %s", it)
        data.vmapUrl = it
        return data
    }
}
