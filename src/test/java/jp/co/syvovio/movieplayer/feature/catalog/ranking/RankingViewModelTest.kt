/*
 * Checks that RankingViewModel lists the ranking playlist from CatalogBackend in rank order,
 * comparing content ids.
 */
package jp.co.syvovio.movieplayer.feature.catalog.ranking

import android.app.Application
import jp.co.syvovio.movieplayer.feature.catalog.CatalogBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingViewModelTest {

    private val backend = CatalogBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun rankingListsTheRankingPlaylistInRankOrder() {
        val viewModel = RankingViewModel(backend.catalogsRepository, backend.schedulerProvider)
        // The wait also requires progressI to be false, so the list is read only after the loading
        // flag has been cleared.
        backend.awaitUntil { viewModel.data.value != null && viewModel.progressI.value == false }

        assertEquals(listOf("ep-002-01", "ep-001-01", "ep-003-01", "ep-002-02"), viewModel.data.value!!.map { it.contentId })
    }
}
