/*
 * Pairs an episode's content data with its saved playback resume state.
 */
package jp.co.syvovio.movieplayer.model

import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

data class UserPlaybackHistory(
    val content: EpisodeData,
    val userPlaybackResume: UserPlaybackResume
)
