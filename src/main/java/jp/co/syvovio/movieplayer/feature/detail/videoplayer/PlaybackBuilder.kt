/*
 * Turns a filled TmpVodData into a Playback by pairing its source, VMAP URL and CSAI data with the
 * resume given at construction.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerData.Playback
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerViewModel.TmpVodData
import jp.co.syvovio.movieplayer.model.UserPlaybackResume

/**
 * 再生用データを生成.
 */
internal class PlaybackBuilder(private val userPlaybackResume: UserPlaybackResume) : (TmpVodData) -> Playback {
    override fun invoke(data: TmpVodData): Playback {
        // requireNotNull throws IllegalArgumentException when no playback source was loaded; the
        // other fields pass through as they are, nulls included.
        return Playback(
            requireNotNull(data.playbackSource),
            data.vmapUrl,
            data.csaiAds,
            data.csaiAdFields,
            userPlaybackResume
        )
    }
}
