/*
 * Shows a playlist of catalog tiles on top of CatalogPageFragment, backed by a
 * CatalogPlaylistViewModel. With the singlePage argument true, it adds a back toolbar and becomes
 * its own CatalogCallback. Tile taps then log an analytics event and navigate to the detail or
 * program screen. Otherwise taps go to the callback that CatalogPageFragment supplies. Each resume
 * logs a screen view, and the tab shown comes from CatalogPlaylistFragmentArgs, which newInstance
 * fills.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageFragment
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.model.fa.FaScreen

import timber.log.Timber

class CatalogPlaylistFragment : CatalogPageFragment(), CatalogCallback {

    @Inject
    lateinit var faRepo: FaRepository

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily through the injected factory, so viewModelFactory must be
     * injected before viewModel is first read.
     */
    private val _viewModel by viewModels<CatalogPlaylistViewModel> { viewModelFactory }
    override val viewModel: CatalogPageViewModel
        get() = _viewModel

    /**
     * In single-page mode the fragment handles tile taps itself; otherwise the callback chosen by
     * CatalogPageFragment is used.
     */
    override val catalogCallback: CatalogCallback?
        get() = if(isSinglePage) this else super.catalogCallback

    /**
     * Read once from the arguments bundle; a missing bundle or missing key both mean false.
     */
    private val isSinglePage: Boolean by lazy {
        arguments?.getBoolean("singlePage", false) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("[onViewCreated] isSinglePage:" + isSinglePage)
        super.onViewCreated(view, savedInstanceState)

        // Only the single-page layout shows a toolbar, titled with the tab label; its back icon
        // triggers the activity's back handling, and tapping the bar scrolls the list to the top.
        _binding?.run {
            if (isSinglePage) {
                toolbarLayoutArea.visibility = View.VISIBLE
                toolbarLayout.toolbar.apply {
                    title = args.tab.label
                    setNavigationIcon(R.drawable.ic_back)
                    setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }
                    setOnClickListener {
                        scrollToTop()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen logs it again.
        sendScreenTracking()
    }

    override fun onDetailRequested(contentId: String, param: Any?) {
        // param must be a non-null EpisodeData, or this cast throws.
        val item = (param as EpisodeData)
        // The slash is added only when both parts are present, e.g. "Title" and 3 give "Title/3".
        // If either part is null, the other is used alone.
        val titleAndEpisode = if (item.firstTitle == null || item.tv_episode_info?.episode_number == null) {
            "${item.firstTitle ?: ""}${item.tv_episode_info?.episode_number ?: ""}"
        } else "${item.firstTitle}/${item.tv_episode_info?.episode_number}"
        // If the episode number is null, tap_data1 receives the text "null" because toString is
        // called on a nullable value; missing names fall back to "(not set)" instead.
        FaEvent(
            "movie",
            faRepo.gaid,
            "一覧ページ(タイルページ)",
            keyword = titleAndEpisode,
            event_label = "タイル 作品 tap",
            program_id = item.contentId,
            program_name = item.episodeName ?: "(not set)",
            movie_id = contentId,
            movie_name = item.firstTitle ?: "(not set)",
            tap_data1 = item.tv_episode_info?.episode_number.toString(),
        ).logEvent(faRepository.fa)

        // Navigates to detail only after the event is logged, passing the Playlist screen key.
        findNavController().navigateSafe(CatalogPlaylistFragmentDirections.actionCatalogPlaylistToDetail(contentId, true, EventScreenType.Playlist.key, -1L))
    }

    override fun onProgramRequested(contentId: String, param: Any?) {
        // Navigation is requested before the cast below, so an unexpected param throws only after
        // navigation has been requested.
        findNavController().navigateSafe(
            CatalogPlaylistFragmentDirections.actionCatalogPlaylistToProgram(contentId, true, EventScreenType.Playlist.key, -1L),
        )

        val item = (param as EpisodeData)
        FaEvent(
            "program",
            faRepo.gaid,
            "一覧ページ(タイルページ)",
            keyword = item.episodeName ?: "(not set)",
            event_label = "タイル プログラム tap",
            program_id = contentId,
            program_name = item.episodeName ?: "(not set)",
        ).logEvent(faRepository.fa)
    }

    override fun onPlaylistRequested(playlistId: String, param: Any?) {
    }

    /**
     * 画面ログ送信
     */
    fun sendScreenTracking() {
        FaScreen(
            terminal_name = faRepo.gaid,
            screen_name = "一覧ページ(タイルページ)",
        ).logEvent(faRepository.fa)
    }

    val args: CatalogPlaylistFragmentArgs by navArgs()

    companion object {
        // Packs the playlist tab into the arguments read by args; its label later becomes the
        // single-page toolbar title.
        fun newInstance(tab: CatalogsTopicTab.Playlist): CatalogPlaylistFragment {
            Timber.d("[newInstance]")
            return CatalogPlaylistFragment().apply {
                arguments = CatalogPlaylistFragmentArgs.Builder(tab).build().toBundle()
            }
        }
    }
}
