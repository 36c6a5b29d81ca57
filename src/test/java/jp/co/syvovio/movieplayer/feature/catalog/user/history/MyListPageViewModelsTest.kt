/*
 * Covers the favourites list and the watch history. Favourites and playback resumes are written
 * through the real FavoriteRepository and UserStatsRepository. FavoriteViewModel and
 * CatalogUserHistoryViewModel then join those records with catalog content fetched from
 * CatalogBackend. The favourites test also checks that overlapping loads do not duplicate entries,
 * and that removing every favourite leaves the list empty.
 */
package jp.co.syvovio.movieplayer.feature.catalog.user.history

import android.app.Application
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService
import jp.co.syvovio.movieplayer.feature.catalog.CatalogBackend
import jp.co.syvovio.movieplayer.model.Favorite
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyListPageViewModelsTest {

    private lateinit var backend: CatalogBackend

    @Before
    fun setUp() {
        // Created in setUp, so each test gets its own port and server; tearDown stops it.
        backend = CatalogBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun favouritesListShowsStoredFavouritesWithTheirContent() {
        val repository = FavoriteRepository(FavoriteService(backend.context), backend.schedulerProvider)
        // blockingGet waits for the write to finish, so the loadApi call below sees both
        // favourites.
        repository.updateFavorite(Favorite("prog-001", 1000L)).blockingGet()
        repository.updateFavorite(Favorite("prog-002", 2000L)).blockingGet()
        val viewModel = FavoriteViewModel(backend.catalogsRepository, repository, backend.schedulerProvider)

        viewModel.loadApi()
        backend.awaitUntil { viewModel.favoriteHistories.size == 2 }

        assertEquals(
            mapOf("prog-001" to "朝のニュース", "prog-002" to "週末ドラマ"),
            viewModel.favoriteHistories.associate { it.favorite.id to it.content.programName }
        )

        // Loading again while a load is still running lists each favourite once.
        var loads = 0
        // The two calls come back to back, so the second starts while the first is still running;
        // loads counts finished callbacks.
        viewModel.loadApi { loads++ }
        viewModel.loadApi { loads++ }
        backend.awaitUntil { loads > 0 }
        // The sleep lets the second load's network reply arrive. awaitUntil { true } then idles
        // the looper once, so that result is applied before the list is checked.
        Thread.sleep(300)
        backend.awaitUntil { true }
        assertEquals(listOf("prog-001", "prog-002"), viewModel.favoriteHistories.map { it.favorite.id }.sorted())

        // With the last favourites taken off, a load ends with the list empty.
        repository.deleteFavorite(Favorite("prog-001", 0L)).blockingAwait()
        repository.deleteFavorite(Favorite("prog-002", 0L)).blockingAwait()
        // The callback sets loads to -1, so the wait covers only this load and not the earlier
        // ones.
        viewModel.loadApi { loads = -1 }
        backend.awaitUntil { loads == -1 }
        assertEquals(0, viewModel.favoriteHistories.size)
    }

    @Test
    fun watchHistoryListsWhatWasPlayedNewestFirst() {
        val repository = UserStatsRepository(UserStatsService(backend.context), backend.schedulerProvider)
        // The arguments are id, duration, position and a time. ep-002-01 has the largest time,
        // 3000, so it is listed before ep-001-01 with 1000.
        repository.updateUserPlaybackResume(UserPlaybackResume("ep-001-01", 1000L, 100L, 1000L)).blockingAwait()
        repository.updateUserPlaybackResume(UserPlaybackResume("ep-002-01", 1000L, 200L, 3000L)).blockingAwait()
        // played to the end: not listed
        repository.updateUserPlaybackResume(UserPlaybackResume("ep-003-01", 1000L, 1000L, 2000L)).blockingAwait()
        val viewModel = CatalogUserHistoryViewModel(backend.catalogsRepository, repository, backend.schedulerProvider)

        // load is read with blockingGet, so this test needs no looper wait.
        val history = viewModel.load(0, 12).blockingGet()

        assertEquals(listOf("ep-002-01", "ep-001-01"), history.map { it.content.contentId })
    }
}
