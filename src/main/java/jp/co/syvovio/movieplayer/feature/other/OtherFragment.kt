/*
 * Shows a bottom-navigation tab with a version line and an embedded playback settings block, and
 * turns one-shot events from OtherViewModel into actions: opening an external website, opening a
 * link in the in-app web view, or navigating to a destination. The view binding exists from
 * onCreateView until onDestroyView. onViewCreated and onActivityCreated demand it through
 * requireNotNull, while scrollToTop does nothing without it. Tapping the toolbar title goes
 * through onNavigateSelf to scrollToTop. Each resume logs a screen event to analytics.
 */
package jp.co.syvovio.movieplayer.feature.other

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.FragmentOtherBinding
import jp.co.syvovio.movieplayer.feature.catalog.pager.ScrollToTopFragment
import jp.co.syvovio.movieplayer.feature.main.BottomNavigationFragment
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsBlock
import jp.co.syvovio.movieplayer.feature.settings.playback.PlaybackSettingsViewModel
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.feature.toolbar.findCustomToolbar
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import timber.log.Timber

class OtherFragment : DaggerFragment(), BottomNavigationFragment, ScrollToTopFragment {

    @Inject
    lateinit var faRepo: FaRepository
    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models come from the same injected factory and are scoped to this fragment.
     */
    private val viewModel: OtherViewModel by viewModels { viewModelFactory }

    private val settingsViewModel: PlaybackSettingsViewModel by viewModels { viewModelFactory }

    private var _binding: FragmentOtherBinding? = null

    /**
     * Routes title taps on the shared toolbar to onNavigateSelf, so they scroll the settings list
     * back to the top.
     */
    private val titleClickListener = object : CustomToolbar2.TitleClickListener {
        override fun onClicked() {
            Timber.d("[onClicked]")

            onNavigateSelf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("[onCreateView]")
        return FragmentOtherBinding.inflate(inflater, container, false).apply {
            // Binding to viewLifecycleOwner ties data-bound LiveData updates to the view's
            // lifetime rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@OtherFragment.viewModel
        }.also { this._binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        // When findCustomToolbar returns null, no title listener is registered.
        findCustomToolbar()?.addTitleClickListener(titleClickListener)

        // The format resource receives the version name "4.0.7" and the number 177 as its two
        // arguments.
        requireNotNull(_binding).versionText.text = getString(R.string.other_version, "4.0.7", 177)
    }

    override fun onResume() {
        super.onResume()
        sendScreenTracking()
    }

    fun sendScreenTracking() {
        FaScreen(
                screen_name = "設定ページ"
        ).logEvent(faRepository.fa)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("[onActivityCreated]")

        // Attaching the settings block reads playbackSettingsFrame, so it must run after
        // onCreateView has set _binding.
        PlaybackSettingsBlock().attach(this, requireNotNull(_binding).playbackSettingsFrame, settingsViewModel, true)

        // Each observer acts only when contentIfNotHandled returns a non-null value.
        viewModel.openWebsiteUrl.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // Only the first element of the pair is used here. openLinkUrl below takes both
                // elements.
                openWebsiteUrl(it.first)
            }
        }
        viewModel.openLinkUrl.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                openLinkUrl(it.first, it.second)
            }
        }
        viewModel.destination.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                findNavController().navigateSafe(it)
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so a later scrollToTop call is a no-op.
        _binding = null
        super.onDestroyView()
        Timber.d("[onDestroyView]")
    }

    override fun onNavigateSelf() {
        Timber.d("[onNavigateSelf]")

        scrollToTop()
    }

    override fun scrollToTop() {
        Timber.d("[scrollToTop]")

        _binding?.let { binding ->
            binding.settingsScroll.scrollTo(0, 0)
        }
    }

    // Helpers
    private fun openWebsiteUrl(url: String) {
        Timber.d("[openWebsiteUrl]")
        ExternalWebSite.openWebsiteUri(requireActivity(), Uri.parse(url))
    }

    private fun openLinkUrl(url: String, type: String? = null) {
        Timber.d("[openLinkUrl] type:$type url:$url")
        // The type may be null, and the third navigation argument is always passed as null.
        findNavController().navigateSafe(OtherFragmentDirections.actionOtherToWebView(url, type, null))
    }

    companion object {

        fun newInstance(): OtherFragment = OtherFragment()
    }

}
