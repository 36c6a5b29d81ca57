package jp.co.syvovio.movieplayer.feature.catalog.user

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.di.SchedulerModule
import jp.co.syvovio.movieplayer.lib.moshi.IntToBoolean
import jp.co.syvovio.movieplayer.lib.moshi.SingleToArray
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.stubserver.BackendStubServer
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/**
 * The real catalog repository wired to the backend stand-in server (through the backend setting),
 * counting the requests it sends, for the my-list and search ViewModel tests.
 */
class UserCatalogBackend {
    val server: BackendStubServer = BackendStubServer.start(0)
    val context: Context = ApplicationProvider.getApplicationContext()
    val schedulerProvider = SchedulerModule.provideSchedulerProvider()
    val requests = AtomicInteger()
    val catalogsRepository: CatalogsRepository

    init {
        System.setProperty(ConfigModule.BACKEND_PROPERTY, server.baseUrl())
        // The same adapters as DataModule.provideMoshi.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(SingleToArray.Adapter.FACTORY)
            .add(IntToBoolean.Adapter.newInstance())
            .build()
        val httpClient = OkHttpClient.Builder()
            .addInterceptor { requests.incrementAndGet(); it.proceed(it.request()) }
            .build()
        catalogsRepository = CatalogsRepository(
            CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), httpClient, moshi),
            CatalogsPrefService(PreferencesHelper(context), moshi),
            moshi,
            schedulerProvider
        )
    }

    fun stop() {
        System.clearProperty(ConfigModule.BACKEND_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [done] holds (results arrive there from the io threads). */
    fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
