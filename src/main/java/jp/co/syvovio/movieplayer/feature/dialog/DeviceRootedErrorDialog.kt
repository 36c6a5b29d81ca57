/*
 * Handles a TFDeviceRootedError by calling the inherited _dispatch with only a fixed message
 * resource and returning its result; the error object itself is not read.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFDeviceRootedError

import timber.log.Timber

abstract class DeviceRootedErrorDialog : FailureDialog("DeviceRootedErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFDeviceRootedError): Boolean {
        Timber.d("[dispatch]")

        return _dispatch(fragment, messageRid = R.string.device_rooted_error_message)
    }
}
