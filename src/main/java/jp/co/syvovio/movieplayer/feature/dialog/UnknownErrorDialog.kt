/*
 * Shows a TFUnknownError in the FailureDialog base, with the unknown-error title and a message
 * built from the wrapped exception's toString.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFUnknownError
import timber.log.Timber

abstract class UnknownErrorDialog : FailureDialog("UnknownErrorDialog") {

	fun dispatch(fragment: Fragment, error: TFUnknownError): Boolean {
		Timber.d("[dispatch]")
		// requireContext throws if the fragment has no context, so call this only while it is
		// attached.
		return this._dispatch(
			fragment,
			R.string.unknown_error_title,
			0,
			null,
			fragment.requireContext().getString(R.string.unknown_error_message, error.e.toString())
		)
	}

}
