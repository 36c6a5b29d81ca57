/*
 * Turns a filled TmpLiveData into a Playback result, so playbackSource, csaiAds and csaiAdFields
 * must all be set before it is invoked.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object BuildPlaybackData : (ContentPlayerViewModel.TmpLiveData) -> ContentPlayerData {
    override fun invoke(data: ContentPlayerViewModel.TmpLiveData): ContentPlayerData {
        // requireNotNull throws IllegalArgumentException if any assign step was skipped, and the
        // two literal nulls leave those Playback slots empty.
        return ContentPlayerData.Playback(
            requireNotNull(data.playbackSource),
            null,
            requireNotNull(data.csaiAds),
            requireNotNull(data.csaiAdFields),
            null
        )
    }
}
