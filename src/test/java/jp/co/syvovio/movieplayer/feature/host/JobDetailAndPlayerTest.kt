package jp.co.syvovio.movieplayer.feature.host

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.schedulers.Schedulers
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.repository.UserStatsRepository
import jp.co.syvovio.movieplayer.data.source.favorite.service.FavoriteService
import jp.co.syvovio.movieplayer.data.source.userstats.service.UserStatsService
import jp.co.syvovio.movieplayer.di.SchedulerModule
import jp.co.syvovio.movieplayer.feature.host.AppDriver.roots
import jp.co.syvovio.movieplayer.feature.host.AppDriver.storeSurveyAnswer
import jp.co.syvovio.movieplayer.feature.detail.EpisodeDetailFragment
import jp.co.syvovio.movieplayer.feature.detail.videoplayer.ContentPlayerFragment
import jp.co.syvovio.movieplayer.feature.main.MainFragment
import jp.co.syvovio.movieplayer.feature.program.ProgramFragment
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.Phone
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import jp.co.syvovio.movieplayer.model.PlaybackQuality
import jp.co.syvovio.movieplayer.model.UserPlaybackResume
import jp.melrovio.streaksplayer.player.STRPlayBackController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Jobs 8-11 and 16 from the app's start (survey answered, so the splash goes home), each page
 * reached by an app link: the programme page, the episode page, the content player, the playback
 * settings and the audience-measurement beacons.
 */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class JobDetailAndPlayerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        TestBackend.start()
        storeSurveyAnswer()
    }

    /** Job 8: the programme page lists its episodes; its my-list button stores the programme. */
    @Test
    fun job8_programmePageListsItsEpisodes_andAddsItToFavourites() {
        val activity = open("https://app.example/program/prog-002")
        val page = runUntilNotNull { current(activity) as? ProgramFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)!!
        runUntil({ "list: ${listTexts(list)}" }) { listTexts(list).containsAll(listOf("出会い", "別れ")) }

        tap(runUntilNotNull { list.findViewById<View>(R.id.mylist_button) })
        runUntil({ "favourite: ${favourite("prog-002")}" }) { (favourite("prog-002") ?: 0L) > 0L }
    }

    /** Job 9: the episode page shows its details and related lists, toggles the favourite, shares. */
    @Test
    fun job9_episodePageShowsDetailsAndRelatedLists_togglesFavourite_andShares() {
        // A share target the app offers the text to.
        Phone.installShareTarget(app)
        val activity = open("https://app.example/ep-002-01")
        val page = runUntilNotNull { current(activity) as? EpisodeDetailFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)!!
        // The episode's title and summary, the series' other episode, the programme's digest.
        runUntil({ "list: ${listTexts(list)}" }) {
            listTexts(list).containsAll(listOf("週末ドラマ", "出会い", "二人が駅で出会う", "別れ", "ダイジェスト"))
        }

        val mylist = runUntilNotNull { list.findViewById<View>(R.id.mylist_button) }
        tap(mylist)
        runUntil({ "favourite: ${favourite("prog-002")}" }) { (favourite("prog-002") ?: 0L) > 0L }
        tap(mylist)
        runUntil({ "favourite: ${favourite("prog-002")}" }) { favourite("prog-002") == null }

        tap(list.findViewById<View>(R.id.share_button)!!)
        // Once playback has a position, sharing first asks (scene or not) in a dialog.
        if (shadowOf(activity).peekNextStartedActivity() == null) {
            tap(runUntilNotNull { roots().last().findViewById<View>(R.id.play_button) })
        }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://share.example/ep-002-01/"))
    }

    /** Job 10: an episode link plays the server's stream to its end. */
    @Test
    fun job10_episodePlaysToTheEnd() {
        val activity = open("https://app.example/ep-001-02")
        val player = runUntilNotNull { player(activity) }
        runUntil({ "position ${player.sharedViewModel.playbackPosition.value}" }) { player.isEnded }
        assertEquals(6000L, player.viewModel.playbackDuration.value)
        // The real end reaches the player as its finished event; the controls then offer full screen.
        runUntil { player.viewModel.playbackFinishedEvent.value != null }
        runUntil { player.requireView().findViewById<View>(R.id.fullscreen_button)!!.isShown }
    }

    /** Job 10: a stored resume position is offered and playback resumes from it. */
    @Test
    fun job10_storedResumePositionIsOfferedAndPlaybackResumesThere() {
        UserStatsRepository(UserStatsService(app), SchedulerModule.provideSchedulerProvider())
            .updateUserPlaybackResume(UserPlaybackResume("ep-002-01", 6000L, 3000L, 1L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val activity = open("https://app.example/ep-002-01")
        val player = runUntilNotNull { player(activity) }
        val resume = runUntilNotNull { player.view?.findViewById<View>(R.id.playback_resume_button)?.takeIf { it.isShown } }
        tap(resume)

        val positions = mutableListOf<Long>()
        runUntil({ "positions $positions" }) {
            player.sharedViewModel.playbackPosition.value?.let { positions += it }
            positions.any { it > 3500L }
        }
        assertTrue("positions $positions", positions.filter { it > 0L }.all { it >= 3000L })
    }

    /** Job 10: tapping live content before its start shows when it starts. */
    @Test
    fun job10_liveBeforeItsStartShowsTheWaitingMessage() {
        val activity = open("https://app.example/live-002")
        val page = runUntilNotNull { current(activity) as? EpisodeDetailFragment }
        runUntil { listTexts(page.requireView().findViewById<RecyclerView>(R.id.detail_recycler_view)!!).contains("特番中継") }
        assertEquals(null, player(activity))

        tap(page.requireView().findViewById<View>(R.id.view_episode_thumbnail_cover)!!)
        runUntil({ "shown: ${shownTexts()}" }) { shownTexts().any { it.endsWith("から配信開始予定です。") } }
        assertEquals(null, player(activity))
    }

    /** Job 10: live content plays as a live stream: the live beacons start, the position counts from the live start. */
    @Test
    fun job10_livePlaysAsLive() {
        val activity = open("https://app.example/live-001")
        val player = runUntilNotNull { player(activity) }
        val position = runUntilNotNull { player.sharedViewModel.playbackPosition.value?.takeIf { it != 0L } }
        assertTrue("not live", controller(player).isLive)
        assertTrue("position $position", position > 0L)
        val beacons = { ShadowLog.getLogsForTag("VrInteractiveTracking").map { it.msg } }
        runUntil({ "beacons: ${beacons()}" }) {
            beacons().any { "/app/live," in it && "vt=start," in it && "custom_user_id=live-001," in it }
        }
    }

    /** Job 11: the settings sheet's choices are stored and the player takes them when it closes. */
    @Test
    fun job11_playbackSettingsPersistAndApply() {
        val activity = open("https://app.example/ep-001-01")
        val player = runUntilNotNull { player(activity) }
        runUntil { (player.sharedViewModel.playbackPosition.value ?: 0L) > 0L }
        val page = current(activity) as EpisodeDetailFragment
        tap(player.requireView().findViewById<View>(R.id.settings_open_button)!!)
        val sheet = page.requireView().findViewById<View>(R.id.bottom_sheet_layout)!!

        tap(sheet.findViewById<View>(R.id.setting_playback_speed)!!)
        pick("1.5")
        tap(sheet.findViewById<View>(R.id.setting_video_quality)!!)
        pick(app.getString(PlaybackQuality.LOW.stringId))
        tap(sheet.findViewById<View>(R.id.switch_subtitle)!!)
        tap(sheet.findViewById<View>(R.id.switch_continuous_playback)!!)
        activity.onBackPressed()
        runFor(500)

        val prefs = PreferencesHelper(app)
        assertEquals(3, prefs.playbackSpeedIndex)
        assertEquals(PlaybackQuality.LOW.id, prefs.playbackQualityId)
        assertEquals(true, prefs.playbackSubtitleON)
        assertEquals(false, prefs.continuousPlaybackON)
        assertEquals(1.5f, controller(player).rate)
        // The subtitles' cue view is put over the picture.
        assertEquals(1, player.requireView().findViewById<ViewGroup>(R.id.subtitle_view)!!.childCount)
    }

    /** Job 16: playing an episode sends the audience-measurement beacons (start and end). */
    @Test
    fun job16_playingSendsAudienceMeasurementBeacons() {
        val activity = open("https://app.example/ep-001-02")
        val player = runUntilNotNull { player(activity) }
        runUntil { player.isEnded }
        runFor(500)
        // What the measurement SDK stand-in was handed: the programme start and end of this episode.
        val beacons = ShadowLog.getLogsForTag("VrInteractiveTracking").map { it.msg }
        assertEquals("beacons: $beacons", listOf("start", "ended"),
            beacons.filter { "vr_opt2=ep-001-02," in it }.map { it.substringAfter("vr_opt7=").substringBefore(",") })
    }

    /** Job 10: turning the phone sideways during playback gives full screen, playback goes on, and back leaves it. */
    @Test
    fun job10_turningThePhoneGivesFullScreen_playbackGoesOn_andBackLeavesIt() {
        val phone = Phone(app).also { this.phone = it }
        val activity = open("https://app.example/ep-003-01")
        val player = runUntilNotNull { player(activity) }
        runUntil { (player.sharedViewModel.playbackPosition.value ?: 0L) > 1000L }

        phone.landscape = true
        runUntil({ "orientation ${activity.resources.configuration.orientation}" }) { player.sharedViewModel.isFullscreen.value == true }
        assertEquals(View.GONE, (current(activity) as EpisodeDetailFragment).requireView().findViewById<View>(R.id.toolbar)!!.visibility)
        val position = player.sharedViewModel.playbackPosition.value!!
        runUntil({ "position ${player.sharedViewModel.playbackPosition.value}" }) { player.sharedViewModel.playbackPosition.value!! > position + 1500L }
        assertSame(player, player(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        runFor(1500)
        assertEquals(Configuration.ORIENTATION_PORTRAIT, activity.resources.configuration.orientation)
        assertEquals(false, player.sharedViewModel.isFullscreen.value)
    }

    // --- the running app

    private var controller: ActivityController<MainActivity>? = null
    private var phone: Phone? = null

    private fun open(url: String): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().also { controller = it }.get()

    /** The home stack's current page (app links open there). */
    private fun current(activity: MainActivity): Fragment? {
        val main = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.firstOrNull { it is MainFragment } ?: return null
        val home = main.childFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .firstOrNull { it.navController.graph.id == R.id.nav_home } ?: return null
        return home.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }
    }

    private fun player(activity: MainActivity): ContentPlayerFragment? =
        (current(activity) as? EpisodeDetailFragment)?.childFragmentManager
            ?.findFragmentByTag("player_fragment") as? ContentPlayerFragment

    private fun controller(player: ContentPlayerFragment): STRPlayBackController =
        ContentPlayerFragment::class.java.getDeclaredField("_playbackController")
            .apply { isAccessible = true }.get(player) as STRPlayBackController

    private fun favourite(programId: String): Long? =
        FavoriteService(app).getFavoriteById(programId).subscribeOn(Schedulers.io()).blockingGet()?.timestamp

    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        runFor(300)
    }

    /** Taps the row of the open popup list whose label contains [label]. */
    private fun pick(label: String) {
        val list = runUntilNotNull { roots().flatMap { all(it) }.filterIsInstance<ListView>().lastOrNull { it.isShown } }
        val rows = (0 until list.adapter.count).map { texts(list.adapter.getView(it, null, list)) }
        val position = rows.indexOfFirst { row -> row.any { label in it } }
        check(position >= 0) { "no \"$label\" in $rows" }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        runFor(300)
    }

    /** Real time passes for the network and the player while the main looper runs and its clock follows. */
    private fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            phone?.tick(controller!!)
            Thread.sleep(10)
        }
    }

    private fun runUntil(state: () -> String = { "timed out" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end, state)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            phone?.tick(controller!!)
            Thread.sleep(10)
        }
    }

    private fun <T : Any> runUntilNotNull(value: () -> T?): T {
        var result: T? = null
        runUntil { value().also { result = it } != null }
        return result!!
    }

    // --- what the screen shows

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun shownTexts(): List<String> =
        roots().flatMap { all(it) }.filter { it.isShown }.filterIsInstance<TextView>().mapNotNull { it.text?.toString() }

    private fun texts(view: View): List<String> = all(view).filterIsInstance<TextView>()
        .filter { it.visibility == View.VISIBLE }.mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotBlank() } }

    /** The texts of every row of the list: the rows laid out, and the others bound as the list binds them. */
    private fun listTexts(list: RecyclerView): List<String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        return (0 until adapter.itemCount).flatMap { position ->
            val holder = list.findViewHolderForAdapterPosition(position)
                ?: adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
            texts(holder.itemView)
        }
    }
}
