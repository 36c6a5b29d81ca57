/*
 * Shows the next episode in a dialog with a ten-second countdown that ends in playback. The
 * episode travels in the fragment arguments as a Serializable, and onCreateView fills the title,
 * summary and thumbnail from it. While the fragment is resumed, a Runnable on the main thread
 * ticks once a second. When the count reaches zero or the play button is tapped, the tick is
 * removed, the dialog is dismissed and onPlayNextRequested receives the episode. onPause and
 * onDestroyView remove any pending tick, so after a pause the count continues from the remaining
 * value rather than starting over.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.databinding.DialogContinuousPlaybackBinding
import jp.co.syvovio.movieplayer.feature.catalog.adapter.ThumbnailBinder
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import timber.log.Timber

/**
 * Offered when an episode ends and a next one exists: shows the next episode and plays it when the
 * play button is tapped or the countdown runs out. Cancel only closes the dialog.
 */
class ContinuousPlaybackDialogFragment : DialogFragment() {

    /** Receives the next episode when it is to be played. */
    var onPlayNextRequested: ((EpisodeData) -> Unit)? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; the countdown writes through it with ?. so
     * a tick without a view changes nothing.
     */
    private var binding: DialogContinuousPlaybackBinding? = null

    /**
     * Bound to the main looper so each tick runs on the UI thread and may update the text view.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Never reset on resume, so a dialog paused at 4 shows 4 again when it comes back.
     */
    private var remainingSec = COUNT_DOWN_SEC

    /**
     * Read from the arguments on every access instead of being cached; null when the arguments are
     * missing or hold no EpisodeData under the key.
     */
    private val episode: EpisodeData?
        get() = arguments?.getSerializable(KEY_EPISODE) as? EpisodeData

    private val countDown = object : Runnable {
        override fun run() {
            // Starting from 10, runs show 10 down to 1 one second apart, and the eleventh run sees
            // 0 and plays, about ten seconds after the first run.
            if (remainingSec <= 0) {
                onPlayButtonClicked()
                return
            }
            binding?.textCountDown?.text = getString(R.string.continuous_playback_count_down_format, remainingSec)
            remainingSec--
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogContinuousPlaybackBinding.inflate(inflater, container, false)
        b.owner = this
        episode?.let {
            b.textTitle.text = it.programName
            b.summaryText.text = it.episodeName
            // A null or blank URL leaves the thumbnail view as it was inflated.
            if (!it.thumbnailUrl.isNullOrBlank()) {
                ThumbnailBinder.bind(b.thumbnailImage, it.thumbnailUrl, ThumbnailBinder.Size.MASTHEAD)
            }
        }
        binding = b
        return b.root
    }

    override fun onResume() {
        super.onResume()
        // post rather than postDelayed, so the current count appears at once on every resume.
        handler.post(countDown)
    }

    override fun onPause() {
        handler.removeCallbacks(countDown)
        super.onPause()
    }

    override fun onDestroyView() {
        handler.removeCallbacks(countDown)
        binding = null
        super.onDestroyView()
    }

    fun onPlayButtonClicked() {
        Timber.d("[onPlayButtonClicked]")
        // The pending tick is removed first, so a tap during the countdown cannot be followed by a
        // second play from the timer.
        handler.removeCallbacks(countDown)
        val next = episode
        // Unlike dismiss(), this does not throw when the fragment's state has already been saved.
        dismissAllowingStateLoss()
        if (next != null) {
            // With no listener or no episode the dialog only closes; the listener lives only on
            // this instance and is not stored in the arguments.
            onPlayNextRequested?.invoke(next)
        }
    }

    fun onCancelButtonClicked() {
        Timber.d("[onCancelButtonClicked]")
        handler.removeCallbacks(countDown)
        dismissAllowingStateLoss()
    }

    fun show(activity: FragmentActivity) {
        // Uses the fixed TAG, so the shown dialog can be looked up by that tag in the activity's
        // fragment manager.
        show(activity.supportFragmentManager, TAG)
    }

    companion object {
        private const val TAG = "ContinuousPlaybackDialogFragment"
        private const val KEY_EPISODE = "_episode"
        private const val COUNT_DOWN_SEC = 10

        /**
         * The episode must go into the arguments, because the episode property reads it from there
         * and nowhere else.
         */
        fun newInstance(episode: EpisodeData) = ContinuousPlaybackDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_EPISODE, episode) }
        }
    }
}
