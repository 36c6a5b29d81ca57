/*
 * Turns a list of thumbnail cues into an Observable that emits each cue in list order, so a
 * flatMap can handle them one by one. An empty list just completes.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import io.reactivex.Observable
import io.reactivex.ObservableSource
import jp.co.syvovio.movieplayer.model.PlaybackThumbnailCue

internal object ThumbnailCueFlattener :
    (List<PlaybackThumbnailCue>) -> ObservableSource<out PlaybackThumbnailCue> {
    override fun invoke(cueList: List<PlaybackThumbnailCue>): ObservableSource<out PlaybackThumbnailCue> {
        return Observable.fromIterable(cueList)
    }
}
