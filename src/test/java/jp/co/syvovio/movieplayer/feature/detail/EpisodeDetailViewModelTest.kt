/*
 * Checks EpisodeDetailViewModel and ProgramViewModel against the repositories of a
 * PlayerTestBackend. The tests cover loading an episode or programme into DetailEpisode rows,
 * toggling a favourite, and reporting a failed programme load as an error. They also check that
 * ViewModels cleared from their store stop following later favourite changes. Each test observes
 * data with observeForever before waiting, and ids flattens every row's contents into a single
 * list of content ids.
 */
package jp.co.syvovio.movieplayer.feature.detail

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.model.DetailEpisode
import jp.co.syvovio.movieplayer.feature.program.ProgramViewModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/** The episode and programme pages' ViewModels over the real catalog and favourite repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpisodeDetailViewModelTest {
    /**
     * Built for each test instance, so every test gets fresh repositories over the server from
     * TestBackend.start.
     */
    private val backend = PlayerTestBackend()

    /**
     * Rows whose contents are null add nothing to the list.
     */
    private fun ids(rows: List<DetailEpisode>) = rows.flatMap { row -> row.contents.orEmpty().map { it.contentId } }

    @Test
    fun episodePage_loadsTheEpisodeAndItsRelatedLists_andTogglesTheFavourite() {
        val vm = EpisodeDetailViewModel(backend.app, "ep-001-01", backend.catalogs, backend.maintenance, backend.favorites, backend.schedulers)
        var rows: List<DetailEpisode>? = null
        // The observer keeps rows current. Waiting on rows or error means a failed load also ends
        // the wait, and requireNotNull then reports the error.
        vm.data.observeForever { rows = it }
        backend.awaitUntil { rows != null || vm.error.value != null }

        val list = requireNotNull(rows) { "error: ${vm.error.value}" }
        assertEquals(DetailEpisode.ViewType.TOP_EPISODE, list.first().viewType)
        assertEquals("ep-001-01", list.first().contents?.first()?.contentId)
        // The id list is the failure message, so a miss shows what was actually listed.
        assertTrue(ids(list).toString(), "ep-001-02" in ids(list))

        // Each toggle is awaited in turn, so the false check cannot pass on the state from before
        // the true write.
        vm.updateFavorite("prog-001", true)
        backend.awaitUntil { vm.isFavorite.value == true }
        vm.updateFavorite("prog-001", false)
        backend.awaitUntil { vm.isFavorite.value == false }
    }

    @Test
    fun programmePage_listsItsEpisodes() {
        val vm = ProgramViewModel(backend.app, "prog-002", backend.catalogs, backend.maintenance, backend.favorites, backend.schedulers)
        var rows: List<DetailEpisode>? = null
        vm.data.observeForever { rows = it }
        backend.awaitUntil { rows != null || vm.error.value != null }

        val list = requireNotNull(rows) { "error: ${vm.error.value}" }
        assertTrue(ids(list).toString(), ids(list).containsAll(listOf("ep-002-01", "ep-002-02")))
    }

    @Test
    fun programmePage_aFailedLoadIsAnError_notAnEmptyProgramme() {
        // Every call from this client throws IOException, so the repository sees a network failure
        // without any server taking part.
        val offline = OkHttpClient.Builder().addInterceptor { throw IOException("offline") }.build()
        val catalogs = CatalogsRepository(CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), offline, TestBackend.moshi),
            CatalogsPrefService(backend.preferences, TestBackend.moshi), TestBackend.moshi, backend.schedulers)
        val vm = ProgramViewModel(backend.app, "prog-002", catalogs, backend.maintenance, backend.favorites, backend.schedulers)
        vm.data.observeForever { }
        backend.awaitUntil { vm.error.value != null }
        // noContents must not be true: the failure is reported through error, not as a programme
        // without episodes.
        assertNotEquals(true, vm.noContents.value)
    }

    /** A page left (its ViewModel cleared) no longer follows the favourite; the page shown does. */
    @Test
    fun clearedPagesStopFollowingTheFavourite() {
        // A private ViewModelStore lets the test clear both ViewModels as leaving a page would,
        // since clear calls onCleared on each one.
        val store = ViewModelStore()
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                ProgramViewModel::class.java -> ProgramViewModel(backend.app, "prog-001", backend.catalogs, backend.maintenance, backend.favorites, backend.schedulers)
                else -> EpisodeDetailViewModel(backend.app, "ep-001-01", backend.catalogs, backend.maintenance, backend.favorites, backend.schedulers)
            } as T
        }
        val programme = ViewModelProvider(store, factory)[ProgramViewModel::class.java]
        val episode = ViewModelProvider(store, factory)[EpisodeDetailViewModel::class.java]
        programme.data.observeForever { }
        episode.data.observeForever { }
        // Both must finish loading before the store is cleared, so each had started following the
        // favourite first.
        backend.awaitUntil { programme.data.value != null && episode.data.value != null }
        store.clear()

        val shown = EpisodeDetailViewModel(backend.app, "ep-001-02", backend.catalogs, backend.maintenance, backend.favorites, backend.schedulers)
        shown.data.observeForever { }
        backend.awaitUntil { shown.data.value != null }
        shown.updateFavorite("prog-001", true)
        backend.awaitUntil { shown.isFavorite.value == true }
        // A 500 ms wait with the looper running gives any late update to the cleared ViewModels
        // time to land before their values are checked.
        val settled = System.currentTimeMillis() + 500
        backend.awaitUntil { System.currentTimeMillis() > settled }
        assertEquals(false, programme.isFavorite.value)
        assertEquals(false, episode.isFavorite.value)
        // Ends with the favourite switched off again.
        shown.updateFavorite("prog-001", false)
        backend.awaitUntil { shown.isFavorite.value == false }
    }
}
