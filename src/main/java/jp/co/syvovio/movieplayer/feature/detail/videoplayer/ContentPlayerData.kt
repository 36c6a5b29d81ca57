/*
 * Describes what the content player is given. Playback carries the source together with an
 * optional VMAP URL, client-side ad list, ad fields and resume point. Resume carries no data at
 * all.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import jp.melrovio.streaksplayer.model.STRCSAIAd

sealed class ContentPlayerData {
  class Playback(
      val playbackSource: PlaybackSource,
      val vmapUrl: String?,
      val csaiAds: List<STRCSAIAd>?,
      val csaiAdFields: Map<String, String>?,
      val userPlaybackResume: UserPlaybackResume?
  ) : ContentPlayerData()

  object Resume : ContentPlayerData()
}
