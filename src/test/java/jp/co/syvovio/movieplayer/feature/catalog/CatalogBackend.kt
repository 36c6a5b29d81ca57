/*
 * Builds a real CatalogsRepository whose HTTP client counts every request, points the backend
 * system property at a free local port, and can start BackendStubServer on that port. Tests use
 * context, schedulerProvider and catalogsRepository from here. They may call startServer later to
 * bring the server up, and they wait with awaitUntil for results that the io threads post to the
 * main looper. They must call stop so the property is cleared and the server shut down.
 */
package jp.co.syvovio.movieplayer.feature.catalog

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.di.DataModule
import jp.co.syvovio.movieplayer.di.SchedulerModule
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.stubserver.BackendStubServer
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger

/**
 * The real catalog repository pointed (through the backend setting) at a free local port where the
 * backend stand-in server runs, or, with [up] false, where nothing answers until [startServer].
 */
class CatalogBackend(up: Boolean = true) {
    /**
     * A ServerSocket on port 0 gets a free port from the system and closes at once, so
     * BackendStubServer can bind that same port later.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var server: BackendStubServer? = null
    val context: Context = ApplicationProvider.getApplicationContext()
    val schedulerProvider = SchedulerModule.provideSchedulerProvider()
    val requests = AtomicInteger()
    val catalogsRepository: CatalogsRepository

    init {
        // Set before provideCatalogsApiConfig is called below, so the config built there sees this
        // port.
        System.setProperty(ConfigModule.BACKEND_PROPERTY, "http://127.0.0.1:$port")
        val moshi = DataModule.provideMoshi()
        val httpClient = OkHttpClient.Builder()
            .addInterceptor { requests.incrementAndGet(); it.proceed(it.request()) }
            .build()
        catalogsRepository = CatalogsRepository(
            CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), httpClient, moshi),
            CatalogsPrefService(PreferencesHelper(context), moshi),
            moshi,
            schedulerProvider
        )
        if (up) startServer()
    }

    fun startServer() {
        server = BackendStubServer.start(port)
    }

    fun stop() {
        System.clearProperty(ConfigModule.BACKEND_PROPERTY)
        server?.stop()
    }

    /** Runs the main looper until [done] holds (results arrive there from the io threads). */
    fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails after 10 s of wall time. The check comes after done(), so a condition met on
            // the last idle still passes.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
