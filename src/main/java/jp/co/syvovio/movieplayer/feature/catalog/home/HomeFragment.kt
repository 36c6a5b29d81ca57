/*
 * Shows the home catalog as a pager of tabs and routes taps, deep links and toolbar title clicks
 * from those tabs to other screens. Tab data arrives from HomeViewModel and is handed to
 * submitList, and createFragment then builds one child page per tab according to its type. Detail,
 * program, playlist and web requests from the child pages arrive through the HomeCallback methods
 * and become navigation actions, while GaCallback turns item taps into FaEvent logs. The toolbar
 * title listener is added when the view is created and removed when it is destroyed, and each
 * click returns the pager to its first page or scrolls that page to the top.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import jp.co.syvovio.movieplayer.feature.catalog.callback.GaCallback
import jp.co.syvovio.movieplayer.feature.catalog.callback.HomeCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPage
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerFragment
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerViewModel
import jp.co.syvovio.movieplayer.feature.catalog.pager.ScrollToTopFragment
import jp.co.syvovio.movieplayer.feature.common.AppLinkViewModel
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.main.BottomNavigationFragment
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.feature.toolbar.findCustomToolbar
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.AppLink
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import jp.co.syvovio.movieplayer.util.ExternalWebSite
import timber.log.Timber

/**
 * Acts as the pager host, as the receiver of child-page callbacks and as a bottom navigation
 * destination, so each role's overrides must stay in this class.
 */
class HomeFragment : CatalogPagerFragment(), HomeCallback, GaCallback, BottomNavigationFragment {

    /**
     * Must be injected before either view model is first read, since both lazy delegates call into
     * this lateinit factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val _viewModel: HomeViewModel by viewModels { viewModelFactory }
    /**
     * Exposes the home-specific view model under the base pager type so the superclass can work
     * with it without knowing HomeViewModel.
     */
    override val viewModel: CatalogPagerViewModel
        get() = _viewModel
    private val appLinkViewModel: AppLinkViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("[onViewCreated]")
        super.onViewCreated(view, savedInstanceState)
        findCustomToolbar()?.addTitleClickListener(titleClickListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Timber.d("[onActivityCreated]")
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again each time the view is recreated; a null from getContentIfNotHandled
        // skips the link.
        appLinkViewModel.appLink.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { appLink ->
                handleAppLink(appLink)
            }
        })

        _viewModel.data.observe(viewLifecycleOwner, Observer { list ->
            submitList(list)
        })
    }

    override fun onResume() {
        Timber.d("[onResume]")
        super.onResume()
    }

    override fun onDestroyView() {
        // Removes the same listener instance added in onViewCreated, so the toolbar keeps no
        // reference to this fragment after its view is gone.
        findCustomToolbar()?.removeTitleClickListener(titleClickListener)
        super.onDestroyView()
        Timber.d("[onDestroyView]")
    }

    override fun createPageList(context: Context): List<CatalogPage> {
        Timber.d("[createPageList]")
        // Returns a new empty list; the tabs reach the pager through the data observer in
        // onActivityCreated instead.
        return ArrayList<CatalogPage>()
    }

    override fun createFragment(page: CatalogPage): Fragment {
        Timber.d("[createFragment]")
        // Any page that is not a HomePage throws ClassCastException here.
        val tab = (page as HomePage).tab

        // The when is an expression over the enum with no else branch, so a new TabType will not
        // compile until it gets a branch here.
        return when (tab.type) {
            CatalogsTopicTab.TabType.SHOWCASE -> CatalogShowcaseFragment.newInstance(tab as CatalogsTopicTab.Showcase)
            CatalogsTopicTab.TabType.PLAYLIST -> CatalogPlaylistFragment.newInstance(tab as CatalogsTopicTab.Playlist)
            CatalogsTopicTab.TabType.SEARCH -> CatalogSearchQueryFragment.newInstance(tab as CatalogsTopicTab.Search)
        }
    }

    override fun getInitialPosition(pageList: List<CatalogPage>) = 0

    override fun onDetailRequested(contentId: String, param: Any?) {
        // Taps from the home tabs pass the Home screen key and -1L, whereas an episode deep link
        // passes the Deeplink key and the link's position.
        findNavController().navigateSafe(
            other = HomeFragmentDirections.actionHomeToDetail(
                contentId,
                true,
                EventScreenType.Home.key,
                -1L
            )
        )
    }

    override fun onProgramRequested(contentId: String, param: Any?) {
        findNavController().navigateSafe(
            other = HomeFragmentDirections.actionHomeToProgram(
                contentId,
                true,
                EventScreenType.Home.key,
                -1L
            )
        )
    }

    override fun onPlaylistRequested(playlistId: String, param: Any?) {
        // The label comes only from an EpisodeData param; any other param, or a null
        // playlistLabel, yields an empty label, e.g. a null param builds Playlist("", playlistId).
        val label = when (param) {
            is EpisodeData -> param.playlistLabel
            else -> null
        } ?: ""
        findNavController().navigateSafe(
            other = HomeFragmentDirections.actionHomeToPlaylist(
                CatalogsTopicTab.Playlist(
                    label,
                    playlistId
                ),
                true,
                EventScreenType.Home.key
            )
        )
    }

    override fun onWebRequested(url: String, param: Any?) {
        Timber.d("[onWebRequested]")
        // Returns without opening anything when the fragment is not attached to an activity.
        val context = activity ?: return
        val uri = Uri.parse(url)
        ExternalWebSite.openWebsiteUri(context, uri, useCustomTabs = false)
    }

    override fun onNavigateSelf() {
        Timber.d("[onNavigateSelf]")
        // A first click from another tab only switches to tab 0; a second click, with tab 0
        // already shown, scrolls it.
        if (position != 0) {
            position = 0
            return
        }
        // 既に表示されているHomeだった場合.
        (currentFragment as? ScrollToTopFragment)?.scrollToTop()
    }

    private fun handleAppLink(appLink: AppLink) {
        Timber.d("[handleAppLink]")
        // A link missing either its content type or its id is dropped, while a missing position
        // falls back to 0.
        val contentType = appLink.contentType ?: return
        val contentId = appLink.contentId ?: return
        val contentPos = appLink.pos ?: 0L

        val episodeType = EpisodeType.byScheme(contentType)
        // Only PROGRAM and EPISODE schemes navigate; every other result, including unknown
        // schemes, is ignored.
        when (episodeType) {
            EpisodeType.PROGRAM -> {
                Timber.d("[handleAppLink] to PROGRAM")
                findNavController().navigateSafe(
                    other = HomeFragmentDirections.actionHomeToProgram(
                        contentId,
                        true,
                        EventScreenType.Home.key,
                        -1L
                    )
                )
            }
            EpisodeType.EPISODE -> {
                Timber.d("[handleAppLink] to EPISODE")
                findNavController().navigateSafe(
                    other = HomeFragmentDirections.actionHomeToDetail(
                        contentId,
                        true,
                        EventScreenType.Deeplink.key,
                        contentPos
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Created once with the fragment, so the same object is both added and removed across view
     * recreations.
     */
    private val titleClickListener = object : CustomToolbar2.TitleClickListener {
        override fun onClicked() {
            Timber.d("[onClicked]")
            onNavigateSelf()
        }
    }

    /**
     * 画面ビュー以外を送信.
     */
    override fun onSendEventTracking(item: EpisodeData?, position: Int, screenName: String, eventAction: String) {
        Timber.d("[onSendEventTracking] $screenName $eventAction")
        // Uses the first key of playlistPos as text, or "(not set)" when the item or its map is
        // null.
        val playlistPos = item?.playlistPos?.keys?.first()?.toString() ?: "(not set)"

        // A null item logs nothing at all.
        if (item != null) {

            // Programs log a single "program" event; tap_data2 is one-based, so position 0 is sent
            // as "1".
            if (item.contentType.id == EpisodeType.PROGRAM.id) {
                FaEvent(
                    event_name = "program",
                    terminal_name = faRepo.gaid,
                    screen_name = screenName,
                    keyword = "${item.playlistLabel}/${item.programName ?: ""}",
                    event_action = eventAction,
                    event_label = item.playlistLabel,
                    program_name = item.programName ?: "(not set)",
                    tap_data1 = playlistPos,
                    tap_data2 = (position + 1).toString()
                ).logEvent(faRepository.fa)

            } else if (item.contentType.id == EpisodeType.EPISODE.id) {

                // With playlistLabel "News", firstTitle "A" and episode_number 3, the first branch
                // builds "News/A/3".
                val eventCategory = when {
                    // 話数あり.
                    item.firstTitle != null && item.tv_episode_info?.episode_number != null -> {
                        "${item.playlistLabel}/${item.firstTitle}/${item.tv_episode_info.episode_number}"
                    }
                    // 話数なし.
                    item.firstTitle != null -> "${item.playlistLabel}/${item.tv_episode_info?.episode_number?.toString() ?: ""}"
                    else -> "${item.playlistLabel}/${item.firstTitle ?: ""}"
                }

                FaEvent(
                    event_name = "movie",
                    terminal_name = faRepo.gaid,
                    screen_name = screenName,
                    keyword = eventCategory,
                    event_action = eventAction,
                    event_label = item.playlistLabel,
                    movie_name = item.firstTitle ?: "(not set)",
                    tap_data1 = playlistPos,
                    tap_data2 = (position + 1).toString()
                ).logEvent(faRepository.fa)

                // Episodes log a second event with the same fields as the "movie" event, differing
                // only in event_name.
                FaEvent(
                    event_name = "genreMovie",
                    terminal_name = faRepo.gaid,
                    screen_name = screenName,
                    keyword = eventCategory,
                    event_action = eventAction,
                    event_label = item.playlistLabel,
                    movie_name = item.firstTitle ?: "(not set)",
                    tap_data1 = playlistPos,
                    tap_data2 = (position + 1).toString()
                ).logEvent(faRepository.fa)

            } else {
                // Items that are neither programs nor episodes log a "more" event labelled with
                // the playlist id instead of the label.
                FaEvent(
                    event_name = "more",
                    terminal_name = faRepo.gaid,
                    screen_name = screenName,
                    event_action = eventAction,
                    event_label = item.playlistId,
                    tap_data1 = item.playlistLabel
                ).logEvent(faRepository.fa)
            }
        }
    }
}
