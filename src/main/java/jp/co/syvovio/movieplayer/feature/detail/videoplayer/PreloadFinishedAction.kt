/*
 * Callback for when thumbnail preloading finishes, and it only writes a debug log line.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import timber.log.Timber

internal object PreloadFinishedAction : () -> Unit {
    override fun invoke() {
        Timber.d("Thumbnail: preload finished")
    }
}
