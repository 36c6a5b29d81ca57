package jp.co.syvovio.movieplayer.feature.videoplayer

import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.UserPlaybackResume

/**
 * What the video player needs to start: the playback source, its VMAP URL ("" when there is no
 * VMAP) and the stored resume point, if any.
 */
data class PlaybackData(
    val playbackSource: PlaybackSource,
    val vmapUrl: String?,
    val userPlaybackResume: UserPlaybackResume?
)
