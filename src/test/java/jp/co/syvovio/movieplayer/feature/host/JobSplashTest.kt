/*
 * Checks that the splash screen stops the start when the test server reports a maintenance or
 * force update window, or when there is no network. Each test sets the server windows or the
 * connectivity shadow before launch, waits for a dialog found by its tag, and checks the shown
 * texts. The maintenance test also checks that navigation stays on the splash destination.
 * tearDown clears the windows again so the next launch meets none.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.content.Context
import android.net.ConnectivityManager
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.feature.host.AppDriver.app
import jp.co.syvovio.movieplayer.feature.host.AppDriver.launch
import jp.co.syvovio.movieplayer.feature.host.AppDriver.nav
import jp.co.syvovio.movieplayer.feature.host.AppDriver.runUntil
import jp.co.syvovio.movieplayer.feature.host.AppDriver.shownDialog
import jp.co.syvovio.movieplayer.feature.host.AppDriver.shownTexts
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 1: the splash gate stops the start with the server's maintenance file or with no network. */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class JobSplashTest {

    @After
    fun tearDown() {
        // The server object is shared between tests, so windows left set here would stop later
        // launches at the splash.
        TestBackend.server.setMaintenanceWindows(null, null, null, null)
        AppDriver.reset()
    }

    @Test
    fun maintenanceWindowShowsMaintenanceDialog() {
        // Only the last pair of bounds is set, one hour either side of now; the test expects this
        // to give the maintenance dialog.
        TestBackend.server.setMaintenanceWindows(null, null, "now-1h", "now+1h")
        val activity = launch()

        runUntil({ "texts ${shownTexts()}" }) { shownDialog(activity, "MaintenanceDialog") != null }
        assertEquals(true, "Under maintenance" in shownTexts())
        assertEquals(R.id.fragment_splash, nav(activity).currentDestination?.id)
    }

    @Test
    fun forceUpdateWindowOutranksMaintenance() {
        // Both pairs are open at once, and only the force update dialog may appear.
        TestBackend.server.setMaintenanceWindows("now-1h", "now+1h", "now-1h", "now+1h")
        val activity = launch()

        runUntil({ "texts ${shownTexts()}" }) { shownDialog(activity, "ForceUpdateDialog") != null }
        assertEquals(true, "Update required" in shownTexts())
        // Checks that the maintenance dialog was not shown as well, not just that the update
        // dialog came first.
        assertEquals(null, shownDialog(activity, "MaintenanceDialog"))
    }

    @Test
    fun noConnectionShowsItsDialog() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the device look offline to code that asks the
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = launch()

        runUntil({ "texts ${shownTexts()}" }) { shownDialog(activity, "NetworkConnectionError") != null }
        // The expected title comes from the string resource, so the check follows the app's
        // resources rather than a literal.
        assertEquals(true, app.getString(R.string.network_no_connection_error_title) in shownTexts())
    }
}
