/*
 * Picks the first thumbnail with a non-empty src from Playback data and emits it as a one-item
 * Observable, or completes without emitting.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import io.reactivex.Observable
import io.reactivex.ObservableSource
import jp.co.syvovio.movieplayer.model.PlaybackSource

internal object FirstThumbnailSelector :
    (ContentPlayerData) -> ObservableSource<out PlaybackSource.Thumbnail> {
    override fun invoke(data: ContentPlayerData): ObservableSource<out PlaybackSource.Thumbnail> {
        val thumbnail = if (data is ContentPlayerData.Playback) {
            // Thumbnails with an empty src are skipped, and Resume or any other non-Playback data
            // yields null.
            data.playbackSource.thumbnails.firstOrNull { it.src.isNotEmpty() }
        } else {
            null
        }
        // Observable.empty completes with no items, so a flatMap over this selector adds nothing
        // downstream.
        return if (thumbnail != null) {
            Observable.just(thumbnail)
        } else {
            Observable.empty()
        }
    }
}
