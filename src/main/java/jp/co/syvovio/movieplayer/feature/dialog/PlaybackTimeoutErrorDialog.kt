/*
 * Handles a TFPlaybackTimeoutError by calling the inherited _dispatch with a fixed message
 * resource and no title argument, returning its Boolean; the error object is not read.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFPlaybackTimeoutError

import timber.log.Timber

abstract class PlaybackTimeoutErrorDialog : FailureDialog("PlaybackTimeoutErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFPlaybackTimeoutError): Boolean {
        Timber.d("[dispatch]")

        return _dispatch(fragment, messageRid = R.string.playback_timeout_error_message)
    }
}
