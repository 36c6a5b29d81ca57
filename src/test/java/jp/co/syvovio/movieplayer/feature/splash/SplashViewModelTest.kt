/*
 * Checks the order of the splash screen's start-up checks: rooted device, no network, forced
 * update, maintenance, then the survey, with the main screen last. The test turns every blocking
 * condition on, then clears them one by one, and each decide() call builds a fresh
 * SplashViewModel, so each outcome is the first check still failing. ShadowDeviceChecker answers
 * the root check from a flag, the connectivity shadow removes and restores the network, and the
 * test server's windows drive update and maintenance. The opt-in and survey repositories are
 * fields shared by every call, so a survey answer stored between calls is seen by the next one.
 */
package jp.co.syvovio.movieplayer.feature.splash

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.CatalogsRepository
import jp.co.syvovio.movieplayer.data.repository.EnqueteRepository
import jp.co.syvovio.movieplayer.data.repository.MaintenanceRepository
import jp.co.syvovio.movieplayer.data.repository.OptInRepository
import jp.co.syvovio.movieplayer.data.repository.AdIdProvider
import jp.co.syvovio.movieplayer.data.repository.offMainThread
import jp.co.syvovio.movieplayer.data.repository.sameThreadSchedulers
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsApiService
import jp.co.syvovio.movieplayer.data.source.catalogs.service.CatalogsPrefService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnqueteApiService
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService
import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInAndroidService
import jp.co.syvovio.movieplayer.data.source.optin.service.OptInPrefService
import jp.co.syvovio.movieplayer.di.ConfigModule
import jp.co.syvovio.movieplayer.feature.parts.checker.DeviceChecker
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.lib.scheduler.SchedulerProvider
import jp.co.syvovio.movieplayer.model.EnqueteData
import jp.co.syvovio.movieplayer.model.EnqueteInput
import jp.co.syvovio.movieplayer.model.error.TFDeviceRootedError
import jp.co.syvovio.movieplayer.model.error.TFForceUpdateError
import jp.co.syvovio.movieplayer.model.error.TFMaintenanceError
import jp.co.syvovio.movieplayer.model.error.TFNetworkNoConnectionError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Whether `su` can be started is a property of the device, not of the machine running the tests. */
@Implements(DeviceChecker::class)
class ShadowDeviceChecker {
    @Implementation
    fun isRooted(): Boolean = rooted

    companion object {
        /**
         * Being static, the flag outlives a test, so tearDown sets it back to false; if it stayed
         * true, the next splash check would fail as rooted.
         */
        var rooted = false
    }
}

/**
 * Robolectric applies shadows only to classes it instruments, so the checker's package is listed
 * in instrumentedPackages; without it the shadow would not take effect and isRooted would run for
 * real.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowDeviceChecker::class],
    instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"]
)
class SplashViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = TestBackend.start()
    private val moshi = TestBackend.moshi
    private val preferences = PreferencesHelper(app)
    private val optInRepository = OptInRepository(
        OptInAndroidService(app, sameThreadSchedulers), OptInPrefService(preferences, moshi), sameThreadSchedulers
    )
    private val enqueteRepository = EnqueteRepository(
        EnqueteApiService(app), EnquetePrefService(preferences, moshi), optInRepository, sameThreadSchedulers
    )

    @After
    fun tearDown() {
        // Four nulls clear both the update window and the maintenance window, so the next test
        // starts with neither open.
        server.setMaintenanceWindows(null, null, null, null)
        ShadowDeviceChecker.rooted = false
    }

    /** A new splash screen, whose first look at its destination starts the checks; the outcome once they are done. */
    private fun decide(): Any? {
        val viewModel = SplashViewModel(
            app,
            CatalogsRepository(
                CatalogsApiService(ConfigModule.provideCatalogsApiConfig(), TestBackend.httpClient, moshi),
                CatalogsPrefService(preferences, moshi), moshi, sameThreadSchedulers
            ),
            optInRepository,
            enqueteRepository,
            MaintenanceRepository(
                MaintenanceApiService(ConfigModule.provideMaintenanceApiConfig(), TestBackend.httpClient, moshi),
                sameThreadSchedulers
            ),
            SchedulerProvider(AndroidSchedulers.mainThread(), Schedulers.trampoline(), Schedulers.trampoline(), Schedulers.trampoline()),
            preferences
        )
        // The ad-ID client refuses the main thread, so the checks run on a worker; results come back on the main thread.
        offMainThread { viewModel.destination }
        // Results are posted through AndroidSchedulers.mainThread() to the paused main looper;
        // idling runs them so error and destination are set before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // An error wins over a destination; otherwise the first member of the destination pair is
        // returned, which the assertions compare with R.id action values.
        return viewModel.error.value?.peekContent() ?: viewModel.destination.value?.peekContent()?.first
    }

    @Test
    fun splashChecksRootThenNetworkThenUpdateThenMaintenanceThenSurvey() {
        AdIdProvider.install(app, "gaid-1", limitAdTracking = false)
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Kept before the network is removed so it can be put back once the network check is meant
        // to pass.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        ShadowDeviceChecker.rooted = true
        connectivity.setActiveNetworkInfo(null)
        // The first two values are the update window and the last two the maintenance window. Both
        // run from an hour ago to an hour ahead, so both are open.
        server.setMaintenanceWindows("now-1h", "now+1h", "now-1h", "now+1h")

        assertTrue(decide() is TFDeviceRootedError)

        ShadowDeviceChecker.rooted = false
        assertTrue(decide() is TFNetworkNoConnectionError)

        connectivity.setActiveNetworkInfo(network)
        val update = decide()
        assertTrue(update is TFForceUpdateError)
        assertEquals(178, (update as TFForceUpdateError).data.requiredDeviceVersion)

        // The update window has closed; maintenance is still on.
        server.setMaintenanceWindows("now-2h", "now-1h", "now-1h", "now+1h")
        assertTrue(decide() is TFMaintenanceError)

        // Maintenance is over: with no survey answer stored, the survey comes first.
        server.setMaintenanceWindows(null, null, null, null)
        assertEquals(R.id.action_splash_to_enquete_input, decide())

        // Stored through the same enqueteRepository the next decide() uses. blockingAwait waits
        // for the submission to finish, so the answer is in place before the checks run again.
        offMainThread {
            enqueteRepository.submitEnqueteData(EnqueteInput("199004", EnqueteData.Gender.FEMALE, "1500001")).blockingAwait()
        }
        assertEquals(R.id.action_splash_to_main, decide())
    }
}
