/*
 * Logs any error from the sync stream through Timber at error level, with its stack trace.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import timber.log.Timber

/**
 * 同期logエラー処理.
 */
internal object SyncErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t, "Sync onError:")
    }
}
