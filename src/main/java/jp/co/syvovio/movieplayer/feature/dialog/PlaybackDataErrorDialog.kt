/*
 * Takes the message resource from the error's own messageResId and hands it to the inherited
 * _dispatch without a title argument, returning its result.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFPlaybackDataError

import timber.log.Timber

abstract class PlaybackDataErrorDialog : FailureDialog("PlaybackDataErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFPlaybackDataError): Boolean {
        Timber.d("[dispatch]")

        return _dispatch(fragment, messageRid = error.messageResId)
    }
}
