/*
 * Drives HomeViewModel and the showcase, playlist and search page ViewModels against a fresh
 * CatalogBackend for each test. Each test runs the main looper until the LiveData settle, then
 * compares tabs or content ids with the server's data. The last test swaps in a backend whose
 * server is down, checks the error state, then starts the server on the same port and reloads.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import android.app.Application
import jp.co.syvovio.movieplayer.feature.catalog.CatalogBackend
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.error.TFNetworkConnectError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home tabs and the pages they open, through their ViewModels over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTabsViewModelsTest {

    /**
     * A var because the failed-load test replaces it with a backend that starts down; tearDown
     * stops whichever backend is current at that point.
     */
    private var backend = CatalogBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun homeTabsComeFromTheCatalogConfigDroppingATabWithoutItsId() {
        val viewModel = HomeViewModel(backend.catalogsRepository, backend.schedulerProvider, PreferencesHelper(backend.context))
        // data stays null until the catalog config arrives, so a non-null value marks the end of
        // the load.
        backend.awaitUntil { viewModel.data.value != null }

        // Only these three tabs may appear, in this order; the tab whose id is missing must not be
        // among them.
        assertEquals(
            listOf(
                CatalogsTopicTab.Showcase("ホーム", "home", true, null),
                CatalogsTopicTab.Playlist("新着", "pl-new"),
                CatalogsTopicTab.Search("まもなく配信終了", "streaming_end_date")
            ),
            viewModel.data.value!!.map { (it as HomePage).tab }
        )
    }

    @Test
    fun showcaseFillsEverySectionInOrder() {
        val viewModel = CatalogShowcaseViewModel(CatalogsTopicTab.Showcase("ホーム", "home", true, null), backend.catalogsRepository, backend.schedulerProvider)
        // The round that finds nothing left to load ends the first-load state and names no index.
        backend.awaitUntil { viewModel.data.value?.let { !it.isNew && it.updatedPlaylistIndexes == null } == true }

        // playlists holds the sections in showcase order, so sections[1] is the second section.
        val sections = viewModel.data.value!!.showcaseData.playlists!!
        assertEquals(listOf("注目", "ピックアップ", "新着", "ランキング"), sections.map { it.display_name })
        // A section holds the first 10 of its playlist's 11 items.
        assertEquals(
            listOf("ep-001-01", "ep-002-01", "ex-002-01", "ep-001-02", "ep-002-02", "ep-003-01", "live-001", "live-002", "prog-001", "prog-002"),
            sections[1].catalogs!!.map { it.contentId }
        )
    }

    @Test
    fun playlistPageListsThePlaylistsContents() {
        val viewModel = CatalogPlaylistViewModel(CatalogsTopicTab.Playlist("新着", "pl-new"), backend.catalogsRepository, backend.schedulerProvider)
        backend.awaitUntil { viewModel.data.value != null }

        assertEquals(listOf("ep-001-02", "ep-002-02", "ep-003-01"), viewModel.data.value!!.map { it.contentId })
    }

    @Test
    fun endingSoonListsOnlyContentsWhoseWindowEndsWithinTheNext24Hours() {
        val viewModel = CatalogSearchQueryViewModel(CatalogsTopicTab.Search("まもなく配信終了", "streaming_end_date"), backend.catalogsRepository, backend.schedulerProvider)
        backend.awaitUntil { viewModel.data.value != null }

        // ep-001-01 ends in 12 hours and live-001 in 2; every other window ends days later.
        assertEquals(setOf("ep-001-01", "live-001"), viewModel.data.value!!.map { it.contentId }.toSet())
    }

    @Test
    fun failedLoadLeavesTheReloadStateAndReloadFetchesAgain() {
        // The default backend is stopped first, so its property and server are gone before the new
        // one sets its own property.
        backend.stop()
        backend = CatalogBackend(up = false)
        val viewModel = CatalogPlaylistViewModel(CatalogsTopicTab.Playlist("新着", "pl-new"), backend.catalogsRepository, backend.schedulerProvider)
        // The wait is for an error rather than for data, because with nothing listening on the
        // port the request fails to connect.
        backend.awaitUntil { viewModel.data.value == null && viewModel.error.value != null }

        // No data and a connection error: the page shows the reload frame (CatalogPageFragment).
        assertTrue(viewModel.error.value is TFNetworkConnectError)
        // progressI must have been reset to false after the failure, not left on.
        assertEquals(false, viewModel.progressI.value)
        assertNull(viewModel.data.value)

        backend.startServer()
        // startServer binds the port the repository already targets, so reload(true) reaches the
        // server without anything being rebuilt.
        viewModel.reload(true)
        backend.awaitUntil { viewModel.data.value != null }
        assertEquals(3, viewModel.data.value!!.size)
        // After reload(true), progressR is the flag that must be back to false.
        assertEquals(false, viewModel.progressR.value)
    }
}
