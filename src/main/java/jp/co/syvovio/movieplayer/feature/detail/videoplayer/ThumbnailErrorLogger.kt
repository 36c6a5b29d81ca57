/*
 * Logs thumbnail errors as warnings, except TFPlaybackApiError, which is returned early and not
 * logged.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import jp.co.syvovio.movieplayer.model.error.TFPlaybackApiError
import timber.log.Timber

internal object ThumbnailErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        if (t is TFPlaybackApiError) {
            return
        }
        Timber.w(t, "Thumbnail: onError")
    }
}
