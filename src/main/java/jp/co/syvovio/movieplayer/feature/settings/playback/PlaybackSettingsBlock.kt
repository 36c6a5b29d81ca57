/*
 * Binds the playback settings frame to PlaybackSettingsViewModel. attach wires the two switches to
 * view-model setters and attaches two popup blocks, one for speed and one for video quality, to
 * anchors in the binding. The block observes the fragment's view lifecycle. On each resume it
 * copies the stored values back into the switches and popups. When the view is destroyed it
 * detaches both popups and clears every held reference. The popup callbacks, onResume and
 * setSubtitlesEnabled share the nullable binding and view model, and return early once those are
 * cleared. onConfigurationChanged is not a lifecycle callback, so the host has to call it.
 */
package jp.co.syvovio.movieplayer.feature.settings.playback

import android.content.res.Configuration
import android.view.HapticFeedbackConstants

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import jp.co.syvovio.movieplayer.databinding.FramePlaybackSettingsBinding
import jp.co.syvovio.movieplayer.model.PlaybackQuality
import jp.co.syvovio.movieplayer.model.PlaybackSpeed

import timber.log.Timber

/**
 * アプリ設定の 再生設定 のViewを制御する Block
 * */
class PlaybackSettingsBlock : LifecycleObserver {

    /**
     * Held only so onResume can tell that attach has run and onDestroyView has not.
     */
    private var _activity: AppCompatActivity? = null

    private var _binding: FramePlaybackSettingsBinding? = null

    private var _viewModel: PlaybackSettingsViewModel? = null

    /**
     * Kept so onDestroyView can remove this observer from the same lifecycle it was added to.
     */
    private var _lifecycle: Lifecycle? = null


    fun attach(
        fragment: Fragment,
        binding: FramePlaybackSettingsBinding,
        viewModel: PlaybackSettingsViewModel,
        subtitlesEnabled: Boolean
    ) {
        Timber.d("[attach]")
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        _activity = fragment.requireActivity() as AppCompatActivity
        _binding = binding
        // Setting the data-binding variable lets layout expressions read the same view model.
        _viewModel = viewModel.also {
            binding.viewModel = it
        }

        // The view lifecycle is observed, not the fragment's own, so ON_DESTROY arrives when the
        // fragment's view is torn down and the references to that view are dropped with it.
        _lifecycle = fragment.viewLifecycleOwner.lifecycle.also {
            it.addObserver(this)
        }

        // CompoundButton toggles its checked state before calling the click listener, so isChecked
        // already holds the new value here.
        binding.switchContinuousPlayback.setOnClickListener {
            viewModel.continuousPlaybackON = (it as SwitchCompat).isChecked
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }

        // The two popup properties are initialized during construction, before attach can be
        // called, even though they are declared below this method.
        playbackSpeedBlock.attach(
            fragment = fragment,
            anchor = binding.settingPlaybackSpeed.viewPopupListAnchor,
            background = binding.settingPlaybackSpeed.layoutParent
        )

        // The switch can be disabled yet still show the stored subtitle setting;
        // setSubtitlesEnabled changes the enabled state later.
        binding.switchSubtitle.isEnabled = subtitlesEnabled
        binding.switchSubtitle.setOnClickListener {
            viewModel.playbackSubtitlesON = (it as SwitchCompat).isChecked
            it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }

        videoQualityBlock.attach(
            fragment = fragment,
            anchor = binding.settingVideoQuality.viewPopupListAnchor,
            background = binding.settingVideoQuality.layoutParent
        )
    }

    private val playbackSpeedBlock = object : PlaybackSpeedPopupBlock() {

        override fun onSelected(position: Int, item: PlaybackSpeed, dscr: String) {
            Timber.d("[onSelected]")
            // The early return covers selections that arrive after onDestroyView cleared the
            // binding.
            _binding ?: return
            _binding?.settingPlaybackSpeed?.let {
                // The label is rebuilt from position through getLabel rather than taken from dscr.
                it.textSelectItemTitle.text = getLabel(position, _binding?.root?.context)
            }
            // The view model writes to the repository only when the index differs from the stored
            // one.
            _viewModel?.playbackSpeedIndex = position
        }

        override fun onPopupShow() {
            Timber.d("[onPopupShow]")
            _binding ?: return
            _binding?.settingPlaybackSpeed?.let {
                // The arrow turns upside down while the list is open and goes back to 0 on
                // dismiss.
                it.arrow.rotation = 180F
            }
        }

        override fun onPopupDismiss() {
            Timber.d("[onPopupDismiss]")
            _binding ?: return
            _binding?.settingPlaybackSpeed?.let {
                it.arrow.rotation = 0F
            }
        }
    }

    @Suppress("unused")
    fun setSpeed(speed: Float) {
        // Matching uses exact Float equality against each PlaybackSpeed value; indexOfFirst yields
        // -1 when nothing matches, and that index is passed on as is.
        val index = PlaybackSpeed.LIST.indexOfFirst { it.value == speed }
        Timber.d("[setSpeed] index: $index")
        playbackSpeedBlock.update(index, autoLayout = true)
    }

    @Suppress("unused")
    fun setCurrentVideoQuality(quality: String) {
        // An id not found in PlaybackQuality.LIST leaves the popup unchanged.
        val item = PlaybackQuality.LIST.find { it.id == quality } ?: return
        videoQualityBlock.update(item)
    }

    private val videoQualityBlock = object : RenditionPopupBlock() {

        override fun onSelected(position: Int, item: PlaybackQuality, dscr: String) {
            Timber.d("[onSelected]")
            _binding ?: return
            _binding?.settingVideoQuality?.let {
                // Unlike the speed popup, the quality label is the description string passed with
                // the selection.
                it.textSelectItemTitle.text = dscr
            }
            _viewModel?.playbackQuality = item
        }

        override fun onPopupShow() {
            Timber.d("[onPopupShow]")
            _binding ?: return
            _binding?.settingVideoQuality?.let {
                it.arrow.rotation = 180F
            }
        }

        override fun onPopupDismiss() {
            Timber.d("[onPopupDismiss]")
            _binding ?: return
            _binding?.settingVideoQuality?.let {
                it.arrow.rotation = 0F
            }
        }
    }

    /**
     * The popups are detached while the binding is still held. The references are cleared last, so
     * later callbacks hit the null guards.
     */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        Timber.d("[onDestroyView]")

        playbackSpeedBlock.detach()
        videoQualityBlock.detach()

        _lifecycle?.removeObserver(this)
        _lifecycle = null
        _viewModel = null
        _binding = null
        _activity = null
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.d("[onPause]")
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Timber.d("[onResume]")
        // Each resume re-reads the view model, so values changed while the view was paused are
        // shown again. The guards skip this before attach and after onDestroyView.
        _activity ?: return
        val binding = _binding ?: return
        val vm = _viewModel ?: return
        updateView(binding, vm)
    }

    /**
     * The host must forward configuration changes, since this block does not receive them through
     * the lifecycle.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        playbackSpeedBlock.onConfigurationChanged(newConfig)
        videoQualityBlock.onConfigurationChanged(newConfig)
    }

    private fun updateView(binding: FramePlaybackSettingsBinding, viewModel: PlaybackSettingsViewModel) {
        Timber.d("[updateView]")
        binding.switchContinuousPlayback.isChecked = viewModel.continuousPlaybackON
        // The speed popup takes the stored index directly, while the quality popup looks up its
        // index from the stored PlaybackQuality.
        playbackSpeedBlock.update(viewModel.playbackSpeedIndex, autoLayout = true)

        binding.switchSubtitle.isChecked = viewModel.playbackSubtitlesON
        videoQualityBlock.update(viewModel.playbackQuality)
    }

    fun setSubtitlesEnabled(enabled: Boolean) {
        Timber.d("[setSubtitlesEnabled] enabled:$enabled")
        val vm = _viewModel ?: return
        val binding = _binding ?: return
        binding.switchSubtitle.also {
            it.isEnabled = enabled
            // Re-applying isChecked keeps the switch showing the stored value when its enabled
            // state changes.
            it.isChecked = vm.playbackSubtitlesON
        }
    }
}
