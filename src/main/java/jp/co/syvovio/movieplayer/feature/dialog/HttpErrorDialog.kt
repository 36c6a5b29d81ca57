/*
 * Formats a TFHttpError's message and code into one string and passes it with a fixed title to the
 * inherited _dispatch.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import androidx.fragment.app.Fragment

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.dialog.FailureDialog
import jp.co.syvovio.movieplayer.model.error.TFHttpError

import timber.log.Timber

/**
 * APIエラー用ダイアログ。
 */
abstract class HttpErrorDialog : FailureDialog("ApiStatusErrorDialog") {

    fun dispatch(fragment: Fragment, error: TFHttpError): Boolean {
        Timber.d("[dispatch]")
        // Without an attached context no string can be built, so false is returned and _dispatch
        // is not called.
        val context = fragment.context ?: return false
        // A null _message is formatted as an empty string.
        val message = context.getString(
            R.string.http_error_message,
            error._message.orEmpty(),
            error._code
        )

        return _dispatch(
            fragment,
            titleRid = R.string.http_error_title,
            message = message
        )
    }
}
