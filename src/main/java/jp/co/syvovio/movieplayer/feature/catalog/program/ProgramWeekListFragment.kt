/*
 * Shows one day-of-week page of the program catalog on top of CatalogPageFragment and handles its
 * item clicks as a CatalogCallback. newInstance puts the day index into the arguments bundle, and
 * args reads it back. Each resume logs a screen-view analytics event. Detail and program requests
 * both navigate to the program screen.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FirebaseAnalyticsRepository
import jp.co.syvovio.movieplayer.feature.catalog.callback.CatalogCallback
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageFragment
import jp.co.syvovio.movieplayer.feature.catalog.pager.CatalogPageViewModel
import jp.co.syvovio.movieplayer.feature.common.EventScreenType
import jp.co.syvovio.movieplayer.lib.navigation.navigateSafe
import jp.co.syvovio.movieplayer.model.fa.FaScreen
import timber.log.Timber

class ProgramWeekListFragment : CatalogPageFragment(), CatalogCallback {

    @Inject
    lateinit var faRepo: FaRepository
    @Inject
    lateinit var faRepository: FirebaseAnalyticsRepository
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The ViewModel is scoped to this fragment and built by the injected factory. The base page
     * reaches it only through viewModel.
     */
    private val _viewModel: ProgramWeekListViewModel by viewModels { viewModelFactory }
    override val viewModel: CatalogPageViewModel get() = _viewModel

    val args: ProgramWeekListFragmentArgs by navArgs()

    /**
     * This runs on every resume, so coming back from the program screen logs the screen view
     * again.
     */
    override fun onResume() {
        super.onResume()
        sendScreenTracking()
    }

    fun sendScreenTracking() {
        // A fresh event is built on each call, tagged with faRepo.gaid, and logged through
        // faRepository.fa.
        FaScreen(
            screen_name = "放送曜日ページ",
            terminal_name = faRepo.gaid
        ).logEvent(faRepository.fa)
    }

    override fun onDetailRequested(contentId: String, param: Any?) {
        // Detail and program requests take the same route: contentId plus a fixed true, the
        // ProgramList screen key and -1L. param is ignored.
        findNavController().navigateSafe(
            ProgramListFragmentDirections.actionProgramListToProgram(
                contentId, true, EventScreenType.ProgramList.key, -1L
            )
        )
    }

    /**
     * Playlist requests do nothing on this page.
     */
    override fun onPlaylistRequested(playlistId: String, param: Any?) = Unit

    override fun onProgramRequested(contentId: String, param: Any?) {
        findNavController().navigateSafe(
            ProgramListFragmentDirections.actionProgramListToProgram(
                contentId, true, EventScreenType.ProgramList.key, -1L
            )
        )
    }

    companion object {
        fun newInstance(day: Int): ProgramWeekListFragment {
            Timber.d("[newInstance]")
            return ProgramWeekListFragment().apply {
                // The day goes into the Safe Args bundle, so args can still read it after the
                // fragment is recreated.
                arguments = ProgramWeekListFragmentArgs.Builder(day).build().toBundle()
            }
        }
    }
}
