/*
 * Exercises the catalog screens of an app started from the launcher with a stored survey answer,
 * against TestBackend's server. Covered screens: home showcase sections and a section's more cell,
 * the config's playlist and search-query tabs, the programme weekday and full lists, the ranking,
 * search with its history, and the my list. Each test polls AppDriver.runUntil on the shown texts
 * of the fragment it expects. find walks every fragment manager, so fragments inside nested tab
 * hosts are reached. Taps go to the nearest clickable ancestor, and idle advances the main
 * looper's clock while real time passes for network replies.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.SearchRepository
import jp.co.syvovio.movieplayer.data.source.userquery.service.SearchService
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogPlaylistFragment
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogSearchQueryFragment
import jp.co.syvovio.movieplayer.feature.catalog.home.CatalogShowcaseFragment
import jp.co.syvovio.movieplayer.feature.catalog.home.HomeFragment
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramAllListFragment
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramListFragment
import jp.co.syvovio.movieplayer.feature.catalog.program.ProgramWeekListFragment
import jp.co.syvovio.movieplayer.feature.catalog.ranking.RankingFragment
import jp.co.syvovio.movieplayer.feature.catalog.user.history.MyListFragment
import jp.co.syvovio.movieplayer.feature.catalog.user.query.SearchFragment
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment
import jp.co.syvovio.movieplayer.feature.host.AppDriver.launch
import jp.co.syvovio.movieplayer.feature.host.AppDriver.runUntil
import jp.co.syvovio.movieplayer.feature.host.AppDriver.storeSurveyAnswer
import jp.co.syvovio.movieplayer.feature.main.MainFragment
import jp.co.syvovio.movieplayer.feature.program.ProgramFragment
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The catalog jobs run from the app's start (survey answered, so the splash goes home) against the stand-in server. */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class JobCatalogTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Started before each test, because storeSurveyAnswer in startAtHome takes TestBackend's
        // moshi.
        TestBackend.start()
    }

    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun homeShowsShowcaseSectionsAndOpensAPlaylist() {
        val activity = startAtHome()
        // A lambda, so every poll looks the fragment up again instead of holding a stale instance.
        val showcase = { find<CatalogShowcaseFragment>(activity) }
        runUntil({ "sections: ${texts(showcase()?.view)}" }) {
            texts(showcase()?.view).containsAll(listOf("ライブ中継", "ピックアップ"))
        }

        // A section's "more" cell, after its first 10 items, opens its playlist (11 items) as a page of its own.
        val section = all(showcase()!!.view!!).first { it.id == R.id.slide_title && (it as TextView).text == "ピックアップ" }
        val slide = (section.parent as View).findViewById<RecyclerView>(R.id.slide_list)!!
        // Scrolls to the last position so the more cell gets laid out, and the following idle lets
        // the layout run.
        slide.scrollToPosition(slide.adapter!!.itemCount - 1)
        idle()
        // Only a shown view with the more label counts.
        val more = all(slide).first { it is TextView && it.isShown && it.text == app.getString(R.string.catalog_more_text) }
        // The cell's transparent overlay, over its label, takes the touch.
        (more.parent.parent as View).findViewById<View>(R.id.view_clickable)!!.performClick()
        idle()
        // Skips any playlist fragment whose parent is HomeFragment, so it reads the page opened on
        // its own rather than one hosted in the home tabs.
        val page = { find<CatalogPlaylistFragment>(activity) { it.parentFragment !is HomeFragment }?.view }
        runUntil({ "playlist page shows: ${texts(page())}" }) {
            // The page must show both titles, and its list must hold exactly 11 items.
            texts(page()).containsAll(listOf("第1回", "出会い")) && page()!!.findViewById<RecyclerView>(R.id.content_list)?.adapter?.itemCount == 11
        }
        // Back returns to home, where the tab row is tapped next.
        activity.onBackPressed()
        idle()

        // The config's playlist tab opens that playlist (pl-new) as a home page.
        tapText(find<HomeFragment>(activity)!!.view!!.findViewById<View>(R.id.tab_layout)!!, "新着")
        val playlist = { texts(find<CatalogPlaylistFragment>(activity)?.view) }
        runUntil({ "playlist shows: ${playlist()}" }) { playlist().containsAll(listOf("第2回", "別れ", "カレー")) }
    }

    @Test
    fun endingSoonTabListsContentEndingWithin24Hours() {
        val activity = startAtHome()
        tapText(find<HomeFragment>(activity)!!.view!!.findViewById<View>(R.id.tab_layout)!!, "まもなく配信終了")

        // Reads the search-query page's shown texts on each poll, empty until the page exists.
        val page = { texts(find<CatalogSearchQueryFragment>(activity)?.view) }
        runUntil({ "page shows: ${page()}" }) { page().contains("第1回") }
        // The message carries the page's texts, so a wrongly listed title is visible in the
        // failure.
        assertFalse(page().toString(), page().any { it in listOf("第2回", "出会い", "カレー") })
    }

    @Test
    fun programmeListShowsAWeekdayAndAll() {
        val activity = startAtHome()
        bottomTab(activity, R.id.nav_program_list)
        // Looked up on each call, since the list fragment and its tab row may not exist yet or may
        // be replaced.
        val tabs = { find<ProgramListFragment>(activity)?.view?.findViewById<View>(R.id.tab_layout) }
        runUntil({ "tabs: ${texts(tabs())}" }) { texts(tabs()).contains("月") }

        tapText(tabs()!!, "月")
        // Only the resumed weekday page is read, so a page that is created but not current does
        // not supply texts.
        val monday = { texts(find<ProgramWeekListFragment>(activity) { it.isResumed }?.view) }
        runUntil({ "monday shows: ${monday()}" }) { monday().containsAll(listOf("朝のニュース", "料理の時間")) }
        // Checked once after the wait: this programme does not appear in the weekday list.
        assertFalse(monday().contains("週末ドラマ"))

        tapText(tabs()!!, "すべて")
        val all = { texts(find<ProgramAllListFragment>(activity)?.view) }
        runUntil({ "all shows: ${all()}" }) { all().containsAll(listOf("朝のニュース", "週末ドラマ")) }
        // A programme marked not for display stays out of the full list.
        assertFalse(all().contains("料理の時間"))
    }

    @Test
    fun rankingListsThePlaylistInRankOrder() {
        val activity = startAtHome()
        bottomTab(activity, R.id.nav_ranking)

        val ranked = listOf("出会い", "第1回", "カレー", "別れ")
        // Keeps only the ranked titles, in screen order.
        val shown = { texts(find<RankingFragment>(activity)?.view).filter { it in ranked } }
        // The screen holds the first ranks; those shown come in the playlist's order.
        runUntil({ "ranking shows: ${shown()}" }) { shown().size >= 2 && shown().distinct() == ranked.take(shown().distinct().size) }
    }

    @Test
    fun searchListsMatchesAndKeepsTheKeywordButSendsNoBlankKeyword() {
        val activity = startAtHome()
        // The search menu is looked up among all views in the window's decor view, taking the
        // first one that is shown.
        activity.window.decorView.let { all(it) }.first { it.id == R.id.search_menu && it.isShown }.performClick()
        runUntil({ "no search screen" }) { find<SearchFragment>(activity)?.view?.isShown == true }
        val search = find<SearchFragment>(activity)!!.view!!
        val results = { texts(search.findViewById<View>(R.id.content_list)) }

        submit(search.findViewById<EditText>(R.id.query_edit)!!, "カレー")
        runUntil({ "results: ${results()}" }) { results().contains("カレー") }
        // A separate repository over the same storage reads the history the screen wrote.
        val history = SearchRepository(SearchService(app), TestBackend.schedulers)
        // One search for the keyword left a history entry with count 1.
        assertEquals(1, history.getSearch("カレー").blockingGet().count)

        // A blank keyword is not searched: the last results stay and no history entry is made.
        submit(search.findViewById<EditText>(R.id.query_edit)!!, "   ")
        idle()
        assertEquals(true, results().contains("カレー"))
        // The empty keyword has no history entry.
        assertEquals(0, history.getSearch("").blockingGet().count)
    }

    @Test
    fun myListShowsFavouritesAndWatchHistory() {
        val activity = startAtHome()
        // Part of a 60 s episode is played; leaving its page keeps where it stopped.
        AppDriver.open("https://app.example/ep-003-01")
        // A missing player reads as position 0, so polling continues until a player exists and has
        // passed 2000.
        runUntil({ "not playing" }) { (find<ContentPlayerFragment>(activity)?.sharedViewModel?.playbackPosition?.value ?: 0L) > 2000L }
        activity.onBackPressed()
        idle()
        // With the main screen up, a programme page's my-list button adds the programme.
        AppDriver.open("https://app.example/program/prog-002")
        val programme = { find<ProgramFragment>(activity)?.view?.findViewById<View>(R.id.mylist_button) }
        runUntil({ "no my-list button" }) { programme() != null }
        // The click adds the programme to the favourites.
        programme()!!.performClick()
        idle()
        activity.onBackPressed()
        idle()
        // Switches to the my-list tab.
        bottomTab(activity, R.id.nav_user_history)

        val page = { texts(find<MyListFragment>(activity)?.view) }
        // The favourite programme is listed first; tapping the watching button then switches to
        // the watching list, where the episode played earlier appears.
        runUntil({ "favourites: ${page()}" }) { page().contains("週末ドラマ") }
        tapText(find<MyListFragment>(activity)!!.view!!, app.getString(R.string.mylist_watching_button))
        runUntil({ "watching: ${page()}" }) { page().contains("カレー") }
    }

    /**
     * The answer must be stored before launch; otherwise the start goes to the survey and home
     * never appears.
     */
    private fun startAtHome(): MainActivity {
        storeSurveyAnswer()
        val activity = launch()
        runUntil({ "home not shown" }) { find<HomeFragment>(activity)?.view?.isShown == true }
        return activity
    }

    private fun bottomTab(activity: MainActivity, id: Int) {
        // Setting selectedItemId selects the tab as a tap would, then the looper runs.
        find<MainFragment>(activity)!!.view!!.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = id
        idle()
    }

    private fun submit(field: EditText, text: String) {
        field.setText(text)
        // Sends the search editor action, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
    }

    /** Taps the shown view under [root] that shows [text] (through its clickable parent). */
    private fun tapText(root: View, text: String) {
        // first throws if no shown TextView has exactly this text; the loop then climbs to the
        // nearest clickable ancestor.
        var view: View? = all(root).filterIsInstance<TextView>().first { it.isShown && it.text?.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /**
     * reified lets filterIsInstance check T at run time; the filter is noinline because it is
     * passed on to firstOrNull.
     */
    private inline fun <reified T : Fragment> find(activity: MainActivity, noinline filter: (T) -> Boolean = { true }): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull(filter)

    /**
     * Each fragment comes before the fragments of its child manager, all the way down.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The view itself followed by every descendant, depth-first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A null view gives an empty list, so a poll can run before its fragment exists.
     */
    private fun texts(view: View?): List<String> =
        view?.let { all(it) }.orEmpty().filterIsInstance<TextView>().filter { it.isShown }
            .mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotBlank() } }

    /**
     * Five rounds advance the looper clock by 500 ms in total while about 100 ms of real time
     * passes for network replies.
     */
    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
