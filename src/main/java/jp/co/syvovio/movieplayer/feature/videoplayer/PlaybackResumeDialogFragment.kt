/*
 * Shows a full-screen dialog that offers to restart playback from zero or resume at a stored
 * position, and reports the choice to its target fragment through onActivityResult. The position
 * goes in through the newInstance arguments and comes back in the result Intent, which getPosition
 * reads. A back press sends a cancel result with no position.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import jp.co.syvovio.movieplayer.databinding.DialogPlaybackResumeBinding

class PlaybackResumeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Without arguments the position falls back to 0, so resume then does the same as restart.
        val position = arguments?.getLong(KEY_POSITION) ?: 0L

        val binding = DialogPlaybackResumeBinding.inflate(LayoutInflater.from(context), null, false)
        binding.playbackRestartButton.setOnClickListener {
            sendResult(Activity.RESULT_OK, 0)
            dismiss()
        }
        binding.playbackResumeButton.setOnClickListener {
            sendResult(Activity.RESULT_OK, position)
            dismiss()
        }

        // A back press reports RESULT_CANCELED with no Intent, so getPosition on that result
        // returns 0.
        return object : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                sendResult(Activity.RESULT_CANCELED)
                super.onBackPressed()
            }
        }.apply {
            setContentView(binding.root)
        }
    }

    /**
     * A null position sends a null Intent rather than an empty one. If no target fragment is set,
     * the result is dropped.
     */
    internal fun sendResult(resultCode: Int, position: Long? = null) {
        val result = position?.let {
            Intent().putExtra(KEY_POSITION, it)
        }
        targetFragment?.onActivityResult(targetRequestCode, resultCode, result)
    }

    private fun hideSystemUI() {
        dialog?.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    companion object {

        private const val KEY_POSITION = "_position"

        fun newInstance(position: Long) = PlaybackResumeDialogFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_POSITION, position)
            }
        }

        /**
         * This returns 0 for a null Intent or a missing extra, so a cancelled result cannot be
         * told apart from a restart by position alone.
         */
        fun getPosition(data: Intent?): Long = data?.getLongExtra(KEY_POSITION, 0L) ?: 0L
    }
}
