/*
 * Checks ProgramWeekListViewModel for a single weekday page and ProgramAllListViewModel for the
 * full list against a CatalogBackend, comparing the content ids each page shows.
 */
package jp.co.syvovio.movieplayer.feature.catalog.program

import android.app.Application
import jp.co.syvovio.movieplayer.feature.catalog.CatalogBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The programme list pages: one weekday, and "all". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgramListViewModelsTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own backend; tearDown
     * stops it.
     */
    private val backend = CatalogBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun weekdayPageListsThatDaysPlaylist() {
        // Page 2 of the programme list is Wednesday.
        val viewModel = ProgramWeekListViewModel(backend.context, 2, backend.catalogsRepository, backend.schedulerProvider)
        backend.awaitUntil { viewModel.data.value != null }

        assertEquals(listOf("prog-001", "prog-003"), viewModel.data.value!!.map { it.contentId })
    }

    @Test
    fun allPageListsDisplayedProgrammesByPriorityAndIsTheLastPage() {
        val viewModel = ProgramAllListViewModel(backend.catalogsRepository, backend.schedulerProvider)
        // data and pagingInfo are set separately, so the wait covers both before isLast is read.
        backend.awaitUntil { viewModel.data.value != null && viewModel.pagingInfo.value != null }

        // prog-003 is hidden (custom_data.display 0); episodes are not programmes.
        assertEquals(listOf("prog-001", "prog-002"), viewModel.data.value!!.map { it.contentId })
        // isLast is true: this page ends the list, and no further page is offered.
        assertTrue(viewModel.pagingInfo.value!!.isLast)
    }
}
