/*
 * Hosts a my-list screen whose data-bound layout holds two child fragments, a favorites list and a
 * watching list, and acts as the catalog callback for items tapped in them. Scroll-to-top requests
 * come from two sources: a view-model event that names one list, and a toolbar title click that
 * scrolls both lists. The binding exists only between onCreateView and onDestroyView, so every
 * handler that reads it returns early when it is null. On a tapped item it first logs an analytics
 * event, then navigates to the detail or program screen.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.databinding.FragmentMylistBinding
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType.FAVORITE
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListViewModel.MyListType.USER_HISTORY
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.main.BottomNavigationFragment
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.feature.toolbar.findCustomToolbar
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.FavoriteHistory
import jp.co.syvovio.movieplayer.model.UserPlaybackHistory
import jp.co.syvovio.movieplayer.model.fa.FaEvent
import timber.log.Timber

class MyListFragment : DaggerFragment(), CatalogCallback, BottomNavigationFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily through the injected factory, so it must not be read before injection has set
     * viewModelFactory.
     */
    private val viewModel: MyListViewModel by viewModels { viewModelFactory }

    /**
     * Two analytics holders are used together: this one supplies the gaid put into each event, and
     * faRepository supplies the fa target the event is logged to.
     */
    @Inject
    lateinit var faRepo: FaRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository


    /**
     * Non-null only while the view exists; the observer and title-click paths read it and do
     * nothing once it is null.
     */
    private var _binding: FragmentMylistBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("[onCreate]")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("[onCreateView]")
        val binding: FragmentMylistBinding =
            FragmentMylistBinding.inflate(inflater, container, false).also {
                // Binds the layout's observers to the view lifecycle, so they stop when the view
                // is destroyed even if the fragment itself lives on.
                it.lifecycleOwner = viewLifecycleOwner
            }


        _binding = binding
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("[onViewCreated]")

        viewModel.scrollToTopEvent.observe(viewLifecycleOwner) { event ->
            val binding: FragmentMylistBinding = _binding ?: return@observe
            // Events with no content to take are ignored; the flag chooses which child container
            // is scrolled.
            event?.contentIfNotHandled?.let { flag ->
                when (flag) {
                    FAVORITE -> {
                        binding.favoriteContainer.getFragment<FavoriteFragment>()
                            .scrollToTop()
                    }
                    USER_HISTORY -> {
                        binding.watchingContainer.getFragment<UserHistoryFragment>()
                            .scrollToTop()
                    }
                    else -> {
                    }
                }
            }
        }

        // If no custom toolbar is found, title clicks never reach this fragment, and only the
        // view-model event can scroll.
        val toolbar: CustomToolbar2? = findCustomToolbar()
        toolbar?.addTitleClickListener(titleClickListener)
    }

    /**
     * Kept as a field, so each onViewCreated passes the same listener instance to the toolbar.
     */
    private val titleClickListener = object : CustomToolbar2.TitleClickListener {
        override fun onClicked() {
            Timber.d("[onClicked]")
            onNavigateSelf()
        }
    }

    override fun onDestroyView() {
        Timber.d("[onDestroyView]")
        // Cleared before super so that late callbacks see null instead of a destroyed view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetailRequested(contentId: String, param: Any?) {
        // The unchecked cast requires param to be a UserPlaybackHistory; any other type throws
        // ClassCastException.
        val history = param as UserPlaybackHistory



        // With both parts present this gives e.g. "Title/3". Otherwise the part that is present is
        // used alone.
        val keyword: String =
            if (history.content.firstTitle != null && history.content.tv_episode_info?.episode_number != null) {
                "${history.content.firstTitle}/${history.content.tv_episode_info?.episode_number}"
            } else {
                "${history.content.firstTitle ?: ""}${history.content.tv_episode_info?.episode_number ?: ""}"
            }

        // fa log
        val faItem: FaEvent = FaEvent(
            "watching",
            faRepo.gaid,
            "視聴中ページ",
            keyword = keyword,
            event_label = "視聴中ページ\u3000作品\u3000tap",
            program_id = history.content.contentId,
            program_name = history.content.programName ?: "(not set)",
            movie_id = contentId,
            movie_name = history.content.firstTitle ?: "(not set)",
            tap_data1 = history.content.tv_episode_info?.episode_number.toString()
        )
        // Logged before navigating, so the tap is recorded first.
        faItem.logEvent(faRepository.fa)

        // Passes contentId, true, the UserHistory screen key and -1 as the direction's arguments.
        findNavController().navigateSafe(
            MyListFragmentDirections.actionCatalogUserHistoryToDetail(
                contentId,
                true,
                EventScreenType.UserHistory.key,
                -1
            )
        )

    }

    override fun onProgramRequested(contentId: String, param: Any?) {
        // Here param must be a FavoriteHistory, or the cast throws.
        val favorite = param as FavoriteHistory

        // fa log
        val faItem: FaEvent = FaEvent(
            "program",
            faRepo.gaid,
            "マイリストページ",
            keyword = favorite.content.programName ?: "(not set)",
            event_label = "マイリスト プログラム tap",
            program_id = contentId,
            program_name = favorite.content.programName ?: "(not set)",
        )
        faItem.logEvent(faRepository.fa)


        // Uses the same UserHistory screen key and trailing arguments as the detail route,
        // although the tap came from the favorites list.
        findNavController().navigateSafe(
            MyListFragmentDirections.actionCatalogUserHistoryToProgram(
                contentId,
                true,
                EventScreenType.UserHistory.key,
                -1
            )
        )
    }

    /**
     * Playlist requests are accepted but do nothing.
     */
    override fun onPlaylistRequested(playlistId: String, param: Any?) {
    }


    /**
     * Unlike the view-model event, this scrolls both child lists.
     */
    override fun onNavigateSelf() {
        Timber.d("[onNavigateSelf]")
        val binding: FragmentMylistBinding = _binding ?: return
        binding.favoriteContainer.getFragment<FavoriteFragment>().scrollToTop()
        binding.watchingContainer.getFragment<UserHistoryFragment>().scrollToTop()
    }

}
