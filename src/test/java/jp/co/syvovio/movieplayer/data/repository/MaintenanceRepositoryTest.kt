/*
 * Tests MaintenanceRepository against the shared backend, whose force-update and maintenance
 * windows the test moves relative to now. With both windows open, the update is reported and
 * maintenance is not. With only the maintenance window open, maintenance is reported alone. With
 * the windows reset, neither is reported. tearDown resets the windows so later tests see the data
 * file's own windows.
 */
package jp.co.syvovio.movieplayer.data.repository

import android.app.Application

import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.source.maintenance.service.MaintenanceApiService
import jp.co.syvovio.movieplayer.di.ConfigModule

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaintenanceRepositoryTest {

    /**
     * The server is started in a field initializer before the repository is built, so the config
     * points at it.
     */
    private val server = TestBackend.start()
    private val repository = MaintenanceRepository(
        MaintenanceApiService(ConfigModule.provideMaintenanceApiConfig(), TestBackend.httpClient, TestBackend.moshi),
        TestBackend.schedulers
    )

    /**
     * Runs after each test, even a failing one, because the server is shared by every test class.
     */
    @After
    fun tearDown() {
        server.setMaintenanceWindows(null, null, null, null)
    }

    @Test
    fun forceUpdateOrMaintenanceOrNeitherByTimeWindow() {
        // Both windows open: the force update wins.
        server.setMaintenanceWindows("now-1h", "now+1h", "now-1h", "now+1h")
        val update = repository.getMaintenanceData().blockingGet()
        // The required version and market URL are the values served for the force update.
        assertEquals(178, update.update?.requiredDeviceVersion)
        assertEquals("market://details?id=jp.co.syvovio.movieplayer", update.update?.marketUrl)
        assertNull(update.maintenance)

        // The update window has closed; the maintenance one is open.
        server.setMaintenanceWindows("now-2h", "now-1h", "now-1h", "now+1h")
        // The update window closed an hour ago, so only maintenance is reported.
        val maintenance = repository.getMaintenanceData().blockingGet()
        assertNull(maintenance.update)
        assertNotNull(maintenance.maintenance)
        // The title is a map keyed by language code.
        assertEquals("メンテナンス中", maintenance.maintenance?.title?.get("ja"))

        // The data file's windows are still to come.
        server.setMaintenanceWindows(null, null, null, null)
        val neither = repository.getMaintenanceData().blockingGet()
        assertNull(neither.update)
        assertNull(neither.maintenance)
    }
}
