/*
 * Wires the repositories of the programme, episode and player screens by hand. They run over the
 * server from TestBackend.start, its shared HTTP client and Moshi, one PreferencesHelper and one
 * SchedulerProvider. The properties are declared in dependency order: opt-in feeds the enquete,
 * VR, FA and ad repositories, and the ad repository feeds playback. awaitUntil advances the main
 * looper's clock in 10 ms steps, so both posted results and delayed player callbacks run.
 */
package jp.co.syvovio.movieplayer.feature.detail

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.AdRepository
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.data.repository.FaRepository
import jp.co.syvovio.movieplayer.data.repository.FavoriteRepository
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository
import jp.co.syvovio.movieplayer.data.repository.OptInRepository
import jp.co.syvovio.movieplayer.data.repository.PlaybackRepository
import jp.co.syvovio.movieplayer.data.repository.ThumbnailRepository
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository
import jp.co.syvovio.movieplayer.data.repository.VrRepository
import jp.co.syvovio.movieplayer.data.source.ad.service.AdApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService
import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService
import jp.co.syvovio.movieplayer.data.source.playback.service.PlaybackApiService
import jp.co.syvovio.movieplayer.data.source.thumbnail.service.ThumbnailDownloadService
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService
import jp.co.syvovio.movieplayer.data.source.vr.service.VrApiAdService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.di.SchedulerModule
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import org.robolectric.Shadows.shadowOf

/**
 * The real repositories of the programme, episode and player screens, built as DataModule builds
 * them, against the backend stand-in server; results come back on the main looper.
 */
class PlayerTestBackend {
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Started first, because property initialisers run top to bottom, so the server is up before
     * any repository below is created.
     */
    val server = TestBackend.start()
    val schedulers = SchedulerModule.provideSchedulerProvider()
    private val http = TestBackend.httpClient
    private val moshi = TestBackend.moshi
    /**
     * One PreferencesHelper is shared by every repository here. It is exposed so a test can build
     * another CatalogsRepository over the same storage.
     */
    val preferences = PreferencesHelper(app)
    /**
     * Declared before enquete, vr, fa and ad, which all take it. Kotlin initialises properties in
     * order, so moving it below them would hand them a field that is still null.
     */
    private val optIn = OptInRepository(OptInAndroidService(app, schedulers), OptInPrefService(preferences, moshi), schedulers)
    private val enquete = EnqueteRepository(EnqueteApiService(app), EnquetePrefService(preferences, moshi), optIn, schedulers)
    /**
     * Built once and passed to both VrRepository and its VrApiAdService, so the two share the same
     * config.
     */
    private val vrConfig = ConfigModule.provideVrApiConfig(app)
    val vr = VrRepository(vrConfig, VrApiAdService(vrConfig, http, schedulers), optIn, schedulers, preferences)
    val fa = FaRepository(optIn, schedulers)
    val ad = AdRepository(AdApiService(ConfigModule.provideAdApiConfig(), http), optIn, enquete, vr, fa, schedulers)
    /**
     * Takes the ad repository, so ad must stay declared above this line.
     */
    val playback = PlaybackRepository(PlaybackApiService(ConfigModule.providePlaybackApiConfig(), http), preferences, moshi, ad, schedulers)
    val userStats = UserStatsRepository(UserStatsService(app), schedulers)
    val thumbnails = ThumbnailRepository(ThumbnailDownloadService(http), schedulers)
    val catalogs = CatalogsRepository(
        CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), http, moshi), CatalogsPrefService(preferences, moshi), moshi, schedulers)
    val maintenance = MaintenanceRepository(MaintenanceApiService(ConfigModule.provideMaintenanceApiConfig(), http, moshi), schedulers)
    val favorites = FavoriteRepository(FavoriteService(app), schedulers)

    /** Runs the main looper (and so the player's clock) until [done] holds. */
    fun awaitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            // Fails after timeoutMs of wall time, 20 s by default.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(2)
        }
    }
}
