/*
 * Returns true only when canThumb is true, a cue is present and controllerHidden is not true, so a
 * null controllerHidden counts as not hidden.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.model.PlaybackThumbnailCue

import kotlin.jvm.functions.Function3

internal object ThumbnailVisibleFunction : Function3<Boolean?, PlaybackThumbnailCue?, Boolean?, Boolean> {
    override fun invoke(canThumb: Boolean?, cue: PlaybackThumbnailCue?, controllerHidden: Boolean?): Boolean {
        return canThumb == true && cue != null && controllerHidden != true
    }
}
