/*
 * Builds an alert dialog titled "Error" with the given message and an OK button that has no
 * listener. newInstance stores the message in the arguments Bundle, and onCreateDialog reads it
 * back from there.
 */
package jp.co.syvovio.movieplayer.feature.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import timber.log.Timber

class ErrorDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_MESSAGE = "_message"

        fun newInstance(message: String): ErrorDialogFragment {
            Timber.d("[newInstance]")
            return ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MESSAGE, message)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.d("[onCreateDialog]")
        // If arguments or the key is missing, message is null and the dialog is built without
        // message text.
        val message = arguments?.getString(KEY_MESSAGE)
        return AlertDialog.Builder(requireContext())
            .setTitle("Error")
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
