/*
 * Tests CatalogsRepository against the shared backend through the real API and preferences
 * services. Trampoline schedulers make every stream finish on the test thread. setUp builds a
 * fresh repository for each test, and one test swaps in a client whose first request fails. The
 * tests cover topic tabs from the catalog config and the kept local config, a reload after a
 * failed one, showcase and playlist reads, keyword search, content detail and the missing-content
 * error.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application
import android.content.Context

import androidx.test.core.app.ApplicationProvider

import java.io.IOException

import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.lib.boolquery.BoolQuery
import jp.co.syvovio.movieplayer.lib.boolquery.Filter
import jp.co.syvovio.movieplayer.lib.boolquery.Limit
import jp.co.syvovio.movieplayer.lib.boolquery.MatchPhraseTerm
import jp.co.syvovio.movieplayer.lib.boolquery.Field
import jp.co.syvovio.movieplayer.lib.boolquery.Page
import jp.co.syvovio.movieplayer.lib.boolquery.Query
import jp.co.syvovio.movieplayer.lib.boolquery.ShouldClause
import jp.co.syvovio.movieplayer.lib.boolquery.WildcardTerm
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylist
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab
import jp.co.syvovio.movieplayer.model.error.TFContentNotExistError

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the Context for the preferences, and the framework Application class is
 * used in place of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogsRepositoryTest {

    private lateinit var repository: CatalogsRepository

    @Before
    fun setUp() {
        // Called first, so the backend setting points at the shared server when the API config is
        // provided.
        TestBackend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val moshi = TestBackend.moshi
        val apiService = CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), TestBackend.httpClient, moshi)
        val prefService = CatalogsPrefService(PreferencesHelper(context), moshi)
        repository = CatalogsRepository(apiService, prefService, moshi, TestBackend.schedulers)
    }

    @Test
    fun catalogConfigGivesTopicTabsAndIsKept() {
        // blockingFirst takes only the first emission of the stream.
        val tabs = repository.getCatalogsTopicData(true).blockingFirst().catalogsTopicList

        // The play_list tab without its playlist id is dropped.
        assertEquals(listOf("ホーム", "新着", "まもなく配信終了"), tabs.map { it.label })
        // The first tab is a showcase tab and the second a playlist tab that carries its playlist
        // id.
        assertEquals(CatalogsTopicTab.Showcase("ホーム", "home", true, null), tabs[0])
        assertEquals(CatalogsTopicTab.Playlist("新着", "pl-new"), tabs[1])
        // After the load, the config is also readable through getLocalCatalogsConfig, with its
        // splash ad skip days.
        assertEquals(3, repository.getLocalCatalogsConfig()?.config?.splash_ad_skip_day)
    }

    @Test
    fun aFailedConfigReloadIsReportedAndTheNextReloadLoads() {
        // Counts down per request. The first check sees 1 > 0, leaves 0 and throws; the next sees
        // 0 > 0 as false, leaves -1 and lets the request through.
        var failures = 1
        // newBuilder keeps the shared client's 204 network interceptor and adds an application
        // interceptor, so the thrown IOException fails the call before any network work.
        val client = TestBackend.httpClient.newBuilder().addInterceptor { chain ->
            if (failures-- > 0) throw IOException("offline") else chain.proceed(chain.request())
        }.build()
        val moshi = TestBackend.moshi
        // This is a new preferences service over the same app context.
        val prefService = CatalogsPrefService(PreferencesHelper(ApplicationProvider.getApplicationContext()), moshi)
        repository = CatalogsRepository(
            CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), client, moshi), prefService, moshi, TestBackend.schedulers
        )

        // assertError { true } accepts any error, so the test only checks that the first reload
        // fails.
        repository.getCatalogsTopicData(true).test().assertError { true }
        // The same repository loads on the next reload, so a failed reload does not leave it
        // unusable.
        val tabs = repository.getCatalogsTopicData(true).blockingFirst().catalogsTopicList
        assertEquals(listOf("ホーム", "新着", "まもなく配信終了"), tabs.map { it.label })
    }

    @Test
    fun showcaseGivesItsPlaylistsAndEachPlaylistItsEpisodes() {
        val showcase = repository.getCatalogsShowcaseData("ref:home").blockingGet()
        val playlists = showcase.playlists!!
        // The expected order is the order the showcase lists its playlists in, and the fourth
        // playlist has the ranking type.
        assertEquals(listOf("pl-masthead", "pl-pickup", "pl-new", "pl-ranking"), playlists.map { it.id })
        assertEquals(CatalogsPlaylist.PlaylistType.RANKING, playlists[3].playlistType)

        // single() requires the playlist response to hold exactly one playlist.
        val ranking = repository.getPlaylistData("ranking").blockingGet().playlist!!.single()
        // The expected order is the ranking order as served, not id order.
        assertEquals(listOf("ep-002-01", "ep-001-01", "ep-003-01", "ep-002-02"), ranking.catalogs!!.map { it.contentId })
        assertEquals("ランキング", ranking.catalogs!![0].playlistLabel)
    }

    @Test
    fun keywordSearchFindsMatchingEpisodesOrNothing() {
        // search wraps the keyword in * on both sides, so a part of a title matches. One episode
        // matches the first keyword and none matches the second.
        assertEquals(listOf("ep-002-01"), search("出会").map { it.contentId })
        assertTrue(search("存在しない番組").isEmpty())
    }

    @Test
    fun contentDetailAndMissingContent() {
        val episode = repository.getCatalogsContentListData("ep-001-01").blockingGet().contents.single()
        assertEquals("第1回", episode.firstTitle)
        assertEquals("朝のニュース", episode.programName)
        assertEquals(listOf("山田 花子"), episode.creditNameValue)
        assertEquals(true, episode.hasSubtitles)
        // The millisecond gap to the end time divided by 3,600,000 gives hours. For example, an
        // end 41,400,000 ms ahead gives 11.5, which is inside the expected 11 to 12 range, so the
        // served end time is relative to now.
        val hoursLeft = (episode.playableTimeEnd!!.time - System.currentTimeMillis()) / 3_600_000.0
        assertTrue(hoursLeft in 11.0..12.0)

        // test() subscribes without blocking, so the error is captured instead of thrown.
        val missing = repository.getCatalogsContentListData("no-such-content").test()
        missing.assertError(TFContentNotExistError::class.java)
    }

    // The query SearchViewModel builds for a keyword.
    private fun search(keyword: String) = repository.searchContents(
        CatalogsQueryContentsRequest(
            BoolQuery(
                query = Query(
                    listOf(
                        ShouldClause(
                            listOf(
                                WildcardTerm("custom_data.program_title.keyword", "*$keyword*"),
                                WildcardTerm("title.value.keyword", "*$keyword*"),
                                MatchPhraseTerm(listOf(Field("description.value", "*$keyword*"))),
                                WildcardTerm("credit.name.value.keyword", "*$keyword*")
                            )
                        )
                    ),
                    minimum_should_match = 1
                ),
                filter = Filter("content_type", listOf("tv_episode", "extra")),
                page = Page(1),
                limit = Limit(100)
            )
        )
    ).blockingGet().contents
}
