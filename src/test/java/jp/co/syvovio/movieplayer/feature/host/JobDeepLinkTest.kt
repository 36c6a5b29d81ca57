/*
 * Opens an episode link on a cold start, waits for the episode page in the home tab's own stack
 * and checks its arguments. It then opens a programme link in the same running activity, which
 * AppDriver.open delivers as a new intent, and checks the programme page. tearDown clears the
 * activity afterwards.
 */
package jp.co.syvovio.movieplayer.feature.host

import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.host.AppDriver.at
import jp.co.syvovio.movieplayer.feature.host.AppDriver.nav
import jp.co.syvovio.movieplayer.feature.host.AppDriver.open
import jp.co.syvovio.movieplayer.feature.host.AppDriver.runUntil
import jp.co.syvovio.movieplayer.feature.host.AppDriver.storeSurveyAnswer
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tabNav
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 15: links open the episode page (with ?p= as its start position) and, in a running app, the programme page. */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class JobDeepLinkTest {

    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun episodeLinkWithPositionThenProgrammeLink() {
        storeSurveyAnswer()
        // With no activity yet, open starts the app with this link.
        val activity = open("https://app.example/ep-001-02?p=95.5")
        // A lambda, because the home stack's host appears only once the main screen is up.
        val home = { tabNav(activity, R.id.nav_home) }
        runUntil({ "at ${home()?.currentDestination ?: nav(activity).currentDestination}" }) { at(home(), R.id.fragment_episode_detail) }
        val episode = home()!!.currentBackStackEntry!!.arguments!!
        assertEquals("ep-001-02", episode.getString("contentId"))
        // p=95.5 arrives as the Long argument 95.
        assertEquals(95L, episode.getLong("pos"))

        // The activity is running, so this link arrives as a new intent to the same activity.
        open("https://app.example/program/prog-002")
        runUntil({ "at ${home()?.currentDestination ?: nav(activity).currentDestination}" }) { at(home(), R.id.fragment_program) }
        assertEquals("prog-002", home()!!.currentBackStackEntry!!.arguments!!.getString("contentId"))
    }
}
