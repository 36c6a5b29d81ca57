/*
 * Shows a pager of broadcast-day tabs, each backed by a program list fragment, and logs analytics
 * events for tab and program taps. The pages don't come from createPageList. They come from the
 * view model's dayOfWeeks LiveData, which onCreateView fills through loadConfig when it is empty,
 * and the observer set up in onCreate turns that list into CatalogCalenderPage items for
 * submitList. Tapping the toolbar title reaches onNavigateSelf, which scrolls the visible child
 * page to the top. Detail and program requests both navigate to the program screen, and only
 * program requests are logged.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import java.util.TimeZone

import javax.inject.Inject

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.DayOfWeek
import jp.co.syvovio.movieplayer.feature.catalog.calendar.CatalogCalenderPage
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPage
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerFragment
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPagerViewModel
import jp.co.syvovio.movieplayer.feature.catalog.pager.ScrollToTopFragment
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.feature.main.BottomNavigationFragment
import jp.co.syvovio.movieplayer.feature.toolbar.CustomToolbar2
import jp.co.syvovio.movieplayer.feature.toolbar.findCustomToolbar
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.fa.FaEvent

import timber.log.Timber

class ProgramListFragment : CatalogPagerFragment(), CatalogCallback, BottomNavigationFragment {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Forwards toolbar title taps to onNavigateSelf; it is registered with the toolbar in
     * onViewCreated.
     */
    private val titleClickListener = object : CustomToolbar2.TitleClickListener {
        override fun onClicked() {
            Timber.d("[onClicked]")
            onNavigateSelf()
        }
    }

    /**
     * Built by the injected factory, so viewModelFactory must be set before this is first read in
     * onCreate.
     */
    private val _viewModel: ProgramListViewModel by viewModels { viewModelFactory }

    /**
     * Last tab position that createFragment logged. It starts at 0, so a first request for
     * position 0 logs nothing.
     */
    var tabPosition = 0

    override val viewModel: CatalogPagerViewModel get() = _viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("[onCreate]")

        // loadConfig sets the value synchronously, so this observer gets the list once the
        // fragment is started. A null or empty value leaves the observer attached and submits an
        // empty page list.
        _viewModel.dayOfWeeks.observe(this) {
            // stop observing once the days have been loaded
            if (!it.isNullOrEmpty()) {
                _viewModel.dayOfWeeks.removeObservers(this)
            }
            submitList(toCatalogCalenderPages(_viewModel.dayOfWeeks.value))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.d("[onCreateView]")
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // load the days if none are present yet, otherwise show the loaded ones
        if (_viewModel.dayOfWeeks.value.isNullOrEmpty()) {
            _viewModel.loadConfig()
        } else {
            submitList(toCatalogCalenderPages(_viewModel.dayOfWeeks.value))
        }

        return rootView
    }

    override fun onDestroy() {
        Timber.d("[onDestroy]")

        _viewModel.dayOfWeeks.removeObservers(this)

        super.onDestroy()
    }

    /**
     * Opens on index 7, the eighth page. In the list loadConfig builds, that is the last entry,
     * the all-days tab.
     */
    override fun getInitialPosition(pageList: List<CatalogPage>): Int {
        return 7
    }

    /**
     * Returns no pages, because the actual list reaches the pager through submitList.
     */
    override fun createPageList(context: Context): List<CatalogPage> {
        Timber.d("[createPageList]")
        return listOf()
    }

    override fun createFragment(page: CatalogPage): Fragment {
        Timber.d("[createFragment]")

        // page index is 0-based
        if (position > -1 && tabPosition != position) {
            FaEvent(
                terminal_name = faRepo.gaid,
                event_name = "week",
                screen_name = "放送曜日ページ",
                event_label = "放送曜日　タップ",
                tap_data1 = when (position) {
                    0 -> "monday"
                    1 -> "tuesday"
                    2 -> "wednesday"
                    3 -> "thursday"
                    4 -> "friday"
                    5 -> "saturday"
                    6 -> "sunday"
                    else -> ""
                },
            ).logEvent(faRepository.fa)
            tabPosition = position
        }

        // Throws ClassCastException if the pager hands over any other page type.
        page as CatalogCalenderPage
        // A page titled すべて gets the all-programs list, and every other page gets a week list
        // built from its id.
        return if (page.title == "すべて") ProgramAllListFragment.newInstance()
        else ProgramWeekListFragment.newInstance(page.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d("[onViewCreated]")

        // add a scroll-to-top callback to CustomToolbar and
        // fully implement it in this Fragment or linked Fragments.
        findCustomToolbar()?.addTitleClickListener(titleClickListener)
    }

    /**
     * Navigates with the same arguments as onProgramRequested but logs no event.
     */
    override fun onDetailRequested(contentId: String, param: Any?) {
        findNavController().navigateSafe(
            ProgramListFragmentDirections.actionProgramListToProgram(
                contentId,
                true,
                EventScreenType.ProgramList.key,
                -1L
            )
        )
    }

    override fun onProgramRequested(contentId: String, param: Any?) {
        findNavController().navigateSafe(
            ProgramListFragmentDirections.actionProgramListToProgram(
                contentId,
                true,
                EventScreenType.ProgramList.key,
                -1L
            )
        )

        // Throws if param is null or not EpisodeData, and by then navigation has already been
        // requested.
        param as EpisodeData
        // A null programName is logged as "(not set)" in both program_name and keyword.
        FaEvent(
            terminal_name = faRepo.gaid,
            event_name = "week",
            screen_name = "放送曜日ページ",
            event_label = "放送曜日ページ 番組 tap",
            program_name = param.programName ?: "(not set)",
            keyword = param.programName ?: "(not set)",
            tap_data1 = when (position) {
                0 -> "monday"
                1 -> "tuesday"
                2 -> "wednesday"
                3 -> "thursday"
                4 -> "friday"
                5 -> "saturday"
                6 -> "sunday"
                else -> ""
            },
            program_id = contentId
        ).logEvent(faRepository.fa)
    }

    override fun onPlaylistRequested(playlistId: String, param: Any?) {
    }

    /**
     * Scrolls only when the current child fragment implements ScrollToTopFragment; otherwise
     * nothing happens.
     */
    override fun onNavigateSelf() {
        Timber.d("[onNavigateSelf]")
        (currentFragment as? ScrollToTopFragment)?.scrollToTop()
    }

    /**
     * Each entry's index becomes the page's first constructor argument. A null list gives no
     * pages, and a null label gives an empty title.
     */
    private fun toCatalogCalenderPages(dayOfWeeks: List<DayOfWeek>?): List<CatalogCalenderPage> {
        if (dayOfWeeks == null) return listOf()
        return dayOfWeeks.mapIndexed { index, it -> CatalogCalenderPage(index, it.label ?: "") }
    }

    companion object {
        private val TIMEZONE = TimeZone.getTimeZone("Asia/Tokyo")
    }
}
