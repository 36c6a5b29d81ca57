/*
 * Walks the Other tab's three links on the host. Terms and licences must open the web view inside
 * the tab's own nav controller, checked through the shadow of the WebView's last loaded URL.
 * Contact us must instead start a view intent for an outside app and leave the tab on the Other
 * screen. Each back press returns to the Other screen, and the next link is tapped only once it is
 * shown again.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.content.Intent
import android.webkit.WebView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.feature.host.AppDriver.at
import jp.co.syvovio.movieplayer.feature.host.AppDriver.launch
import jp.co.syvovio.movieplayer.feature.host.AppDriver.runUntil
import jp.co.syvovio.movieplayer.feature.host.AppDriver.shownById
import jp.co.syvovio.movieplayer.feature.host.AppDriver.shownTexts
import jp.co.syvovio.movieplayer.feature.host.AppDriver.storeSurveyAnswer
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tabNav
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tap
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 14: the Other tab's links open the in-app web view on the site config's URLs, and the licences page;
 * お問い合わせ hands its URL to the browser.
 */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class JobOtherTest {

    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun termsAndLicencesOpenInWebView_contactUsInBrowser() {
        storeSurveyAnswer()
        val activity = launch()
        // A survey answer is stored before launch so the start passes the survey; waiting for the
        // tab item keeps the tap from running before it exists.
        runUntil({ "texts ${shownTexts()}" }) { shownById(R.id.nav_other) != null }
        tap(R.id.nav_other)
        // The Other tab has its own nav controller, found through tabNav, so that controller's
        // destination is printed, not the activity's.
        runUntil({ "at ${tabNav(activity, R.id.nav_other)?.currentDestination}" }) { shownById(R.id.text_link_terms_of_service) != null }

        // The safe cast gives null while no WebView is shown, so the wait keeps polling instead of
        // throwing.
        val loaded = { (shownById(R.id.webview) as? WebView)?.let { shadowOf(it).lastLoadedUrl } }
        tap(R.id.text_link_terms_of_service)
        val terms = TestBackend.server.baseUrl() + "/media/pages/terms.html"
        // Both parts are needed: the destination can be current before the page is loaded, and the
        // URL must be the one built from the test server's base URL.
        runUntil({ "loaded ${loaded()}" }) { at(tabNav(activity, R.id.nav_other), R.id.fragment_web_view) && loaded() == terms }

        activity.onBackPressedDispatcher.onBackPressed()
        runUntil({ "texts ${shownTexts()}" }) { shownById(R.id.text_link_license) != null }
        tap(R.id.text_link_license)
        // The licences page is a packaged asset rather than a server page, so its URL is fixed.
        runUntil({ "loaded ${loaded()}" }) { loaded() == "file:///android_asset/licenses.html" }

        activity.onBackPressedDispatcher.onBackPressed()
        runUntil({ "texts ${shownTexts()}" }) { shownById(R.id.text_link_contact_us) != null }
        tap(R.id.text_link_contact_us)
        // The contact link opens no in-app screen; the intent Robolectric recorded as started is
        // read at once, with no wait.
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser?.action)
        assertEquals(TestBackend.server.baseUrl() + "/media/pages/inquiry.html", browser?.dataString)
        // The tab stays on the Other screen after the hand-off.
        assertTrue(at(tabNav(activity, R.id.nav_other), R.id.fragment_other))
    }
}
