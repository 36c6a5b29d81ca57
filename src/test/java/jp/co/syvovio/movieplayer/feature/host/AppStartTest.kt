/*
 * Starts MainActivity the way the launcher or a link does and waits through AppDriver.runUntil for
 * navigation to settle. With no stored survey answer the start ends on survey input. With a stored
 * answer it reaches the home tab, whose looping tab row is read and compared with the labels in
 * TestBackend's config. An episode link lands on the episode page inside the home tab's own stack.
 * tearDown forgets the activity, so the next test's start builds a fresh one.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeFragment
import jp.co.syvovio.movieplayer.feature.host.AppDriver.nav
import jp.co.syvovio.movieplayer.feature.host.AppDriver.runUntil
import jp.co.syvovio.movieplayer.feature.host.AppDriver.start
import jp.co.syvovio.movieplayer.feature.host.AppDriver.storeSurveyAnswer
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tabHost
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tabNav
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.net.URL

/** The app started as the launcher starts it: the Application's graph, MainActivity, the splash gate. */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class AppStartTest {

    @Before
    fun setUp() {
        // The server is running before a test stores an answer or fetches the config from it.
        TestBackend.start()
    }

    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun coldStartWithoutSurveyAnswerGoesToSurvey() {
        val activity = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        // Polls until the top-level navigation reaches the survey input; on timeout the message
        // shows where it stopped.
        runUntil({ "at ${nav(activity).currentDestination}" }) { nav(activity).currentDestination?.id == R.id.fragment_enquete_input }
    }

    @Test
    fun coldStartWithSurveyAnswerShowsHomeTabsFromCatalogConfig() {
        storeSurveyAnswer()
        val activity = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

        // The config's tabs in order, less those that lack the id their type needs.
        val tabs = JSONObject(URL(TestBackend.server.baseUrl() + "/android/config.json").readText()).getJSONArray("tabs")
        val expected = (0 until tabs.length()).map { tabs.getJSONObject(it) }
            .filter { it.has("show_case_id") || it.has("play_list_id") || it.has("search_query") }
            .map { it.getString("label") }
        // Waits until the titles equal the expected labels in the same order, failing with both
        // lists after AppDriver's time limit.
        runUntil({ "tabs shown: ${tabTitles(activity)}, expected $expected" }) { tabTitles(activity) == expected }
    }

    @Test
    fun episodeLinkOpensThatEpisode() {
        storeSurveyAnswer()
        val activity = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/ep-001-01")))

        runUntil({ "at ${homeNav(activity)?.currentDestination ?: nav(activity).currentDestination}" }) {
            homeNav(activity)?.currentDestination?.id == R.id.fragment_episode_detail
        }
        // The link's path segment arrives as the page's contentId argument.
        assertEquals("ep-001-01", homeNav(activity)!!.currentBackStackEntry!!.arguments!!.getString("contentId"))
    }

    /**
     * The home tab's nested host is found by its graph id, which is the same as the tab's menu
     * item id nav_home.
     */
    private fun homeHost(activity: MainActivity): NavHostFragment? = tabHost(activity, R.id.nav_home)

    private fun homeNav(activity: MainActivity): NavController? = tabNav(activity, R.id.nav_home)

    /**
     * Binds fresh view holders instead of reading the laid-out cells, so titles of tabs off screen
     * are read too. It returns an empty list while home or its row is missing, so runUntil simply
     * keeps waiting.
     */
    private fun tabTitles(activity: MainActivity): List<String> {
        val home = homeHost(activity)?.childFragmentManager?.fragments?.firstOrNull { it is HomeFragment }
            ?: return emptyList()
        val row = home.view?.findViewById<RecyclerView>(R.id.tab_layout) ?: return emptyList()
        @Suppress("UNCHECKED_CAST")
        val adapter = row.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        // The row loops: its positions go round the tabs, so the titles are read until the first comes again.
        val titles = mutableListOf<String>()
        // At most 20 positions are read. For tabs A, B and C the loop reads A, B, C, meets A again
        // at position 3 and stops with three titles.
        for (position in 0 until minOf(adapter.itemCount, 20)) {
            val holder = adapter.createViewHolder(row, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            // A cell with no text ends the read.
            val title = texts(holder.itemView).firstOrNull() ?: break
            if (title == titles.firstOrNull()) break
            titles.add(title)
        }
        return titles
    }

    /**
     * Collects non-blank TextView texts depth-first, parents before children.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
