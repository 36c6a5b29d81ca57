package jp.co.syvovio.movieplayer.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import jp.co.syvovio.movieplayer.feature.host.MainActivity
import jp.co.syvovio.movieplayer.host.Windows.roots
import jp.co.syvovio.movieplayer.host.Windows.shown
import jp.co.syvovio.movieplayer.host.Windows.shownIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream

/**
 * The app's host here: starts the backends' stand-in server, then the app from its launcher activity
 * under Robolectric on a phone-sized screen, pointed at the server, and plays a script of user actions.
 * After each step it prints what the screen shows (visible texts with their view ids, the URL each web view
 * loaded, the beacons the audience-measurement stand-in was handed) and saves the screen as a PNG.
 *
 * Run it with tools/start.sh (see README). Script steps, one a line or ';'-separated:
 *   tap <text>        touch the centre of a view showing that text, in the top-most window that shows it
 *   tap @<id>         touch the centre of the view with that id
 *   type @<id> <text> put text into a field
 *   submit @<id>      send the field's IME action (search/done)
 *   swipe <text>      drag a finger leftwards across the list that holds the view showing that text
 *   back              press the back key, in the top window
 *   wait <ms>         let the app run (network, timers) for that long
 *   open <url>        hand the app a link, as the system does for a deep link
 *   turn landscape|portrait  turn the phone (auto-rotate is on; see [Phone])
 * After each step it also prints the activities the app started (a browser, the store, a share chooser) and
 * the toasts it showed since the last step. A share target (LINE, taking text/plain) is installed.
 */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class AppHost {

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var phone: Phone
    private var beaconsShown = 0
    private var toastsShown = 0

    @Test
    fun run() {
        val steps = readSteps()
        val server = HostBackend.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            phone = Phone(app)
            Phone.installShareTarget(app)
            controller = Robolectric.buildActivity(MainActivity::class.java, launcherIntent()).setup()
            val activity = controller.get()
            runFor(1500)
            show(activity, 0, "start")
            steps.forEachIndexed { index, step ->
                perform(activity, step)
                show(activity, index + 1, step)
            }
        } finally {
            server.close()
        }
    }

    private fun readSteps(): List<String> {
        val file = System.getProperty("host.script")?.takeIf { it.isNotBlank() }
        val text = if (file != null) File(file).readText() else System.getProperty("host.steps", "")
        return text.split('\n', ';').map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    private fun perform(activity: Activity, step: String) {
        val verb = step.substringBefore(' ')
        val rest = step.substringAfter(' ', "").trim()
        when (verb) {
            "tap" -> {
                val view = if (rest.startsWith("@")) findById(activity, rest.drop(1)) else findByText(rest)
                touch(requireNotNull(view) { "no view a finger can reach for: $step" })
                runFor(500)
            }
            "type" -> {
                val id = rest.substringBefore(' ').drop(1)
                (findById(activity, id) as EditText).setText(rest.substringAfter(' ', ""))
                runFor(200)
            }
            "submit" -> {
                val field = findById(activity, rest.drop(1)) as TextView
                field.onEditorAction(if (field.imeOptions and EditorInfo.IME_MASK_ACTION != 0) field.imeOptions and EditorInfo.IME_MASK_ACTION else EditorInfo.IME_ACTION_SEARCH)
                runFor(500)
            }
            "swipe" -> {
                val view = requireNotNull(findByText(rest)) { "no view a finger can reach for: $step" }
                var list: View? = view.parent as? View
                while (list != null && !(list.canScrollHorizontally(1) || list.canScrollHorizontally(-1))) list = list.parent as? View
                drag(requireNotNull(list) { "no list that scrolls sideways holds: $rest" })
                runFor(1000)
            }
            "turn" -> {
                phone.landscape = when (rest) { "landscape" -> true; "portrait" -> false; else -> throw IllegalArgumentException("unknown step: $step") }
                runFor(1000)
            }
            "back" -> {
                val root = roots().last()
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
                runFor(500)
            }
            "wait" -> runFor(rest.toLong())
            "open" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rest))
                controller.newIntent(intent)
                runFor(1500)
            }
            else -> throw IllegalArgumentException("unknown step: $step")
        }
    }

    /** Lets real time pass for the network while the main looper runs and its clock follows, at the same pace. */
    private fun runFor(ms: Long) {
        var last = System.currentTimeMillis()
        val end = last + ms
        do {
            Thread.sleep(20)
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last))
            last = now
            phone.tick(controller)
        } while (last < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The views a finger can reach (their centre inside the window's visible area), top-most window first. */
    private fun reachable(): List<List<View>> = roots().reversed().map { root ->
        shownIn(root).filter { view ->
            val (x, y) = center(view)
            val area = Rect()
            view.getGlobalVisibleRect(area) && area.contains(x.toInt(), y.toInt())
        }
    }

    private fun center(view: View): FloatArray {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return floatArrayOf(at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    private fun findById(activity: Activity, name: String): View? {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        return reachable().firstNotNullOfOrNull { views -> views.lastOrNull { it.id == id } }
    }

    /** The first view showing that text in reading order (top to bottom, then left to right). */
    private fun findByText(text: String): View? = reachable().firstNotNullOfOrNull { shown ->
        val views = shown.sortedWith(compareBy({ screenAt(it)[1] }, { screenAt(it)[0] }))
        views.filterIsInstance<TextView>().firstOrNull { it.text?.toString() == text }
            ?: views.filterIsInstance<TextView>().firstOrNull { it.text?.toString()?.contains(text) == true }
            ?: views.firstOrNull { it.contentDescription?.toString() == text }
    }

    private fun screenAt(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }

    /** A finger's touch (down, then up) at the view's centre, sent to the window it is in. */
    private fun touch(view: View) {
        val (x, y) = center(view)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A finger's quick drag leftwards across the view's visible area, from 90 % to 10 % of its width in 80 ms. */
    private fun drag(view: View) {
        val area = Rect().also { view.getGlobalVisibleRect(it) }
        val y = area.exactCenterY()
        val down = SystemClock.uptimeMillis()
        val steps = 10
        for (i in 0..steps + 1) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; steps + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val x = area.left + area.width() * (0.9f - 0.8f * i.coerceAtMost(steps) / steps)
            val event = MotionEvent.obtain(down, down + i.coerceAtMost(steps) * 8L, action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString,
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { "text=$it" }).joinToString(" ")

    private fun show(activity: Activity, index: Int, step: String) {
        println("=== step $index: $step")
        shown().filterIsInstance<TextView>().filter { !it.text.isNullOrBlank() }.forEach {
            val id = if (it.id != View.NO_ID) runCatching { activity.resources.getResourceEntryName(it.id) }.getOrDefault("?") else "-"
            println("  [$id] ${it.text.toString().replace('\n', ' ')}")
        }
        shown().filterIsInstance<WebView>().forEach { println("  web: ${shadowOf(it).lastLoadedUrl}") }
        val beacons = ShadowLog.getLogsForTag("VrInteractiveTracking")
        beacons.drop(beaconsShown).forEach { println("  D/${it.tag}: ${it.msg}") }
        beaconsShown = beacons.size
        val app = shadowOf(activity.application)
        generateSequence { app.nextStartedActivity }.forEach { intent ->
            val offered = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) else null
            println("  started: ${describe(intent)}" + (offered?.let { " offering: ${describe(it)}" } ?: ""))
        }
        app.shownToasts.drop(toastsShown).forEach { println("  toast: ${ReflectionHelpers.getField<String>(shadowOf(it), "text")}") }
        toastsShown = app.shownToasts.size
        val dir = File(System.getProperty("host.out", "target/host-screens")).apply { mkdirs() }
        try {
            val root = roots().last()
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(dir, "step-%02d.png".format(index))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screen: $file")
        } catch (e: Throwable) {
            println("  screen: not drawn (${e.javaClass.simpleName})")
        }
    }
}
