package jp.co.syvovio.movieplayer.feature.host

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.TestBackend
import jp.co.syvovio.movieplayer.data.source.enquete.service.EnquetePrefService
import jp.co.syvovio.movieplayer.feature.main.MainFragment
import jp.co.syvovio.movieplayer.host.Windows
import jp.co.syvovio.movieplayer.lib.preferences.PreferencesHelper
import jp.co.syvovio.movieplayer.model.EnqueteData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the running app for the job tests as a user does: starts MainActivity (against the
 * stand-in server of [TestBackend]), lets real time pass for the network while the main looper
 * runs, finds the views shown in every window (dialogs too), taps them and reads where the
 * navigation stands.
 */
object AppDriver {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    private var controller: ActivityController<MainActivity>? = null

    fun launch(): MainActivity = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    /** A link handed to the app: on a cold start it starts the app, else it comes as a new intent. */
    fun open(url: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val running = controller ?: return start(intent)
        running.newIntent(intent)
        return running.get()
    }

    fun start(intent: Intent): MainActivity {
        TestBackend.start()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
    }

    /** Forgets the activity of the last test. */
    fun reset() {
        controller = null
    }

    /** The survey answered already, as on a device that has run the app before. */
    fun storeSurveyAnswer() {
        EnquetePrefService(PreferencesHelper(app), TestBackend.moshi).enqueteData = EnqueteData(
            "199004", EnqueteData.Gender.FEMALE, "1500001",
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, false
        )
    }

    /** Real time passes for the network and the Rx timers while the main looper runs and its clock follows. */
    fun runUntil(state: () -> String = { "timed out" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end, state)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    // ---- navigation

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun mainFragment(activity: MainActivity): MainFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.firstOrNull { it is MainFragment } as? MainFragment

    /** The host of a bottom tab's own stack (graph id = the tab's menu item id). */
    fun tabHost(activity: MainActivity, graphId: Int): NavHostFragment? =
        mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<NavHostFragment>()
            ?.firstOrNull { it.navController.graph.id == graphId }

    fun tabNav(activity: MainActivity, graphId: Int): NavController? = tabHost(activity, graphId)?.navController

    fun at(nav: NavController?, destinationId: Int): Boolean = nav?.currentDestination?.id == destinationId

    // ---- screen

    /** The root views of the windows shown now (the activity, dialogs, popups). */
    fun roots(): List<View> = Windows.roots()

    /** The views shown now, in every window. */
    fun shown(): List<View> = Windows.shown()

    fun shownTexts(): List<String> =
        shown().filterIsInstance<TextView>().mapNotNull { it.text?.toString()?.takeIf { t -> t.isNotBlank() } }

    fun shownById(id: Int): View? = shown().lastOrNull { it.id == id }

    /** Taps the view (or its clickable parent) and lets the app act on it. */
    fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(id: Int) = tap(requireNotNull(shownById(id)) { "not shown: ${app.resources.getResourceEntryName(id)}; texts ${shownTexts()}" })

    /** The dialog fragment shown under that tag anywhere in the activity, if its dialog is showing. */
    fun shownDialog(activity: MainActivity, tag: String): DialogFragment? = find(activity.supportFragmentManager, tag)

    private fun find(fm: FragmentManager, tag: String): DialogFragment? {
        (fm.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }?.let { return it }
        return fm.fragments.firstNotNullOfOrNull { if (it.isAdded) find(it.childFragmentManager, tag) else null }
    }
}
