/*
 * Runs keyword searches through SearchViewModel against CatalogBackend and a real
 * SearchRepository. The tests check the results, the stored keyword history, paging, trimming,
 * cutting of long keywords and literal matching of wildcard characters. The search helper sends
 * the query and waits for progressI to turn false, so each assertion sees a finished search.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.query

import android.app.Application
import jp.co.syvovio.movieplayer.data.repository.SearchRepository
import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService
import jp.co.syvovio.movieplayer.feature.catalog.CatalogBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    private lateinit var backend: CatalogBackend
    private lateinit var searchRepository: SearchRepository
    private lateinit var viewModel: SearchViewModel

    @Before
    fun setUp() {
        backend = CatalogBackend()
        searchRepository = SearchRepository(SearchService(backend.context), backend.schedulerProvider)
        viewModel = SearchViewModel(backend.context, backend.catalogsRepository, searchRepository, backend.schedulerProvider)
    }

    @After
    fun tearDown() = backend.stop()

    private fun search(keyword: String) {
        viewModel.query(keyword)
        // blankKeywordSendsNothing relies on progressI reaching false even when no request is
        // made.
        backend.awaitUntil { viewModel.progressI.value == false }
    }

    private fun historyCount(keyword: String) = searchRepository.getSearch(keyword).blockingGet().count

    @Test
    fun keywordSearchListsMatchesRecordsHistoryAndStopsPagingAtShortPage() {
        search(" ドラマ ")

        // episodes and extras of the programme titled 週末ドラマ; the programme itself is not listed
        assertEquals(setOf("ep-002-01", "ep-002-02", "ex-002-01"), viewModel.data.value!!.contents.map { it.contentId }.toSet())
        // History stores the trimmed keyword, so it is looked up without the surrounding spaces.
        assertEquals(1, historyCount("ドラマ"))
        assertTrue(viewModel.pagingInfo.value!!.isLast)
    }

    @Test
    fun blankKeywordSendsNothing() {
        search("   ")

        // The request counter in CatalogBackend shows that nothing reached the network.
        assertEquals(0, backend.requests.get())
        assertNull(viewModel.data.value)
        assertFalse(viewModel.queryVisible.value!!)
    }

    @Test
    fun keywordLongerThanLimitIsCut() {
        search("週末ドラマ" + "x".repeat(60))

        // The cut keeps 50 characters: the five title characters and the first 45 x's.
        val cut = ("週末ドラマ" + "x".repeat(60)).substring(0, 50)
        assertEquals(cut, viewModel.getLastKeyword())
        assertEquals(1, historyCount(cut))
    }

    @Test
    fun wildcardCharactersAndBackslashAreSearchedLiterally() {
        // unescaped, each of these would match the title 週末ドラマ
        for (keyword in listOf("週?ドラマ", "週*ドラマ", "週末\\ドラマ")) {
            search(keyword)
            // The keyword is the assertion message, so a failure names the keyword that matched.
            assertEquals(keyword, 0, viewModel.data.value!!.contents.size)
        }
    }

    @Test
    fun historyEntryCanBeDeleted() {
        search("ドラマ")
        val entry = searchRepository.getSearch("ドラマ").blockingGet()

        viewModel.deleteKeywordHistory(entry)

        // Deletion completes asynchronously, so the count is polled until it reaches 0.
        backend.awaitUntil { historyCount("ドラマ") == 0 }
    }
}
