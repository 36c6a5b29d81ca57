/*
 * Handles a TFNetworkNoConnectionError by passing fixed title and message resources to the
 * inherited _dispatch and returning its Boolean result; the error argument itself is not read.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFNetworkNoConnectionError

import timber.log.Timber

abstract class NetworkNoConnectionErrorDialog : FailureDialog("NetworkConnectionError") {

    fun dispatch(fragment: Fragment, error: TFNetworkNoConnectionError): Boolean {
        Timber.d("[dispatch]")
        return _dispatch(
            fragment,
            titleRid = R.string.network_no_connection_error_title,
            messageRid = R.string.network_no_connection_error_message
        )
    }
}
