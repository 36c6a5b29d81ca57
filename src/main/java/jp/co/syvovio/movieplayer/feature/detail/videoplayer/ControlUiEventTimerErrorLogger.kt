/*
 * Logs any throwable from the control UI event timer at error level through Timber.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import timber.log.Timber

internal object ControlUiEventTimerErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
