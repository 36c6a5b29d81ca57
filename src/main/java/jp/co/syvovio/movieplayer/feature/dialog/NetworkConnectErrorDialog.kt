/*
 * Handles a TFNetworkConnectError by calling the inherited _dispatch with a fixed title and
 * message resource and returning its Boolean result; nothing from the error object is used.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFNetworkConnectError

import timber.log.Timber

abstract class NetworkConnectErrorDialog : FailureDialog("NetworkConnectErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFNetworkConnectError): Boolean {
        Timber.d("[dispatch]")
        return _dispatch(
            fragment,
            titleRid = R.string.network_connect_error_title,
            messageRid = R.string.network_connect_error_message
        )
    }
}
