/*
 * Handles a TFNetworkTimeoutError by passing only a title resource to the inherited _dispatch and
 * returning its result; no message argument is given, and the error is not read.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFNetworkTimeoutError

import timber.log.Timber

abstract class NetworkTimeoutErrorDialog : FailureDialog("NetworkTimeoutErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFNetworkTimeoutError): Boolean {
        Timber.d("[dispatch]")

        /**
         * Timeout なっただけではメッセージの表示なし
         */
        return _dispatch(fragment, titleRid = R.string.network_timeout_error_title)
    }
}
