/*
 * Drives the whole app on the host to check the notice list. A stored survey answer lets the
 * launch reach the main screen, where the test waits for the unread badge before tapping the bell.
 * It then waits for the information screen to list exactly one title, taps it, and reads the next
 * started activity to check for a view intent with the test server's page URL. Going back must
 * land on the main screen with the stored unread flag cleared and the badge gone while the bell
 * stays.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.content.Intent
import android.widget.TextView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.source.information.service.NotificationPrefService
import jp.co.syvovio.movieplayer.feature.host.AppDriver.app
import jp.co.syvovio.movieplayer.feature.host.AppDriver.at
import jp.co.syvovio.movieplayer.feature.host.AppDriver.launch
import jp.co.syvovio.movieplayer.feature.host.AppDriver.nav
import jp.co.syvovio.movieplayer.feature.host.AppDriver.runUntil
import jp.co.syvovio.movieplayer.feature.host.AppDriver.shown
import jp.co.syvovio.movieplayer.feature.host.AppDriver.shownById
import jp.co.syvovio.movieplayer.feature.host.AppDriver.storeSurveyAnswer
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tap
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 13: the notices from the server, a notice's link handed to the browser, and the unread badge that reading them clears. */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class JobNotificationsTest {

    /**
     * JUnit runs this after every test, pass or fail, so the next test starts after
     * AppDriver.reset whatever this one's outcome.
     */
    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun listShowsPublishedNoticesOpensTheLinkAndReadingClearsBadge() {
        storeSurveyAnswer()
        val activity = launch()
        // Seeing the badge first proves something is unread before the list is opened; without it,
        // the final check for a missing badge could pass without anything ever having been unread.
        runUntil({ "at ${nav(activity).currentDestination}, no badge" }) { shownById(R.id.view_information_badge) != null }

        tap(R.id.image_notifications_bell)
        // Of the server's notices only the one of the app's type inside its publishing window is listed.
        val titles = { shown().filter { it.id == R.id.title_text }.map { (it as TextView).text.toString() } }
        // titles is a lambda, so each poll reads what is shown now; comparing with a one-item list
        // fails on duplicates as well as on extra or missing notices.
        runUntil({ "at ${nav(activity).currentDestination}, titles ${titles()}" }) {
            at(nav(activity), R.id.fragment_information) && titles() == listOf("新番組のお知らせ")
        }
        tap(shown().first { it.id == R.id.title_text })
        // The tap hands the link to another app instead of navigating, so the recorded intent is
        // read rather than a destination; it is null if nothing was started, and the safe calls
        // turn that into a failed assertion.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals(TestBackend.server.baseUrl() + "/media/pages/terms.html", browser?.dataString)

        activity.onBackPressedDispatcher.onBackPressed()
        val prefs = NotificationPrefService(PreferencesHelper(app))
        // The flag is read through preferences built on the same application context, so the check
        // sees what the app itself stored.
        runUntil({ "at ${nav(activity).currentDestination}, unread ${prefs.newsUpdateStatus}" }) {
            at(nav(activity), R.id.fragment_main) && !prefs.newsUpdateStatus &&
                shownById(R.id.image_notifications_bell) != null && shownById(R.id.view_information_badge) == null
        }
    }
}
