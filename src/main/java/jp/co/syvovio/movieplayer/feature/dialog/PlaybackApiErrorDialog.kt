/*
 * Handles a TFPlaybackApiError by calling the inherited _dispatch with one fixed message resource
 * and no title argument, returning its result; the error's fields are not used.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFPlaybackApiError

import timber.log.Timber

abstract class PlaybackApiErrorDialog : FailureDialog("PlaybackApiErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFPlaybackApiError): Boolean {
        Timber.d("[dispatch]")

        return _dispatch(fragment, messageRid = R.string.playback_api_error_message)
    }
}
