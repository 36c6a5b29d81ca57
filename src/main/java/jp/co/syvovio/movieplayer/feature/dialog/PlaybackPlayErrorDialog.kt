/*
 * Formats the error's code into a message string and passes that text, with no title argument, to
 * the inherited _dispatch.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFPlaybackPlayError

import timber.log.Timber

abstract class PlaybackPlayErrorDialog : FailureDialog("PlaybackPlayErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFPlaybackPlayError): Boolean {
        Timber.d("[dispatch]")
        // With no attached context the string cannot be built, so false is returned before
        // _dispatch is reached.
        val context = fragment.context ?: return false
        val message = context.getString(
            R.string.playback_play_error_message,
            error.code
        )
        return _dispatch(fragment, message = message)
    }
}
