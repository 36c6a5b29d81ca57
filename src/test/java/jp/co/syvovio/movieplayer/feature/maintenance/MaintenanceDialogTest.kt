/*
 * Checks how DialogErrorProcedure shows maintenance and force update errors. ErrorViewModel holds
 * error events. ErrorScreenFragment attaches the procedure to them once its view exists, passes
 * activity results to it first, and finishes the screen when an error is handled. show hosts the
 * fragment in a bare activity, posts an event, idles the main looper and takes the single dialog
 * fragment's AlertDialog; the tests then click its buttons and read the started intents and
 * whether the activity is finishing.
 */
package jp.co.syvovio.movieplayer.feature.maintenance

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.parts.procedure.DialogErrorProcedure
import jp.co.syvovio.movieplayer.lib.livedata.Event
import jp.co.syvovio.movieplayer.model.MaintenanceData
import jp.co.syvovio.movieplayer.model.error.TFError
import jp.co.syvovio.movieplayer.model.error.TFForceUpdateError
import jp.co.syvovio.movieplayer.model.error.TFMaintenanceError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The procedure reads only this MutableLiveData of Event wrappers, through getLiveData.
 */
class ErrorViewModel : ViewModel() {
    val error = MutableLiveData<Event<TFError>>()
}

/** A screen that shows its errors as the splash does: a dialog, then the app closes. */
class ErrorScreenFragment : Fragment() {
    /**
     * Made directly, not through a ViewModelProvider, so the test can reach it and post into it;
     * it lives as long as this fragment instance.
     */
    val viewModel = ErrorViewModel()

    /**
     * The procedure under test, made here so that getLiveData and onErrorHandled are tied to this
     * fragment's view model.
     */
    val procedure = object : DialogErrorProcedure<ErrorScreenFragment, ErrorViewModel>() {
        override fun getLiveData(viewModel: ErrorViewModel): LiveData<Event<TFError>> = viewModel.error

        // Calling finish here, after the dialog is handled, is what makes the activity finish in
        // both tests.
        override fun onErrorHandled(self: Fragment) {
            finish(self)
        }
    }

    /**
     * An empty frame is enough for onViewCreated to run and attach the procedure; no layout
     * resource is needed.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?) =
        android.widget.FrameLayout(inflater.context)

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // Attached only once the view exists; show posts its error after commitNow has already run
        // this.
        procedure.attach(this, viewModel)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The procedure returns whether the result was its own; only other results go to the
        // default handling.
        if (!procedure.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaintenanceDialogTest {

    /**
     * Titles and messages are keyed by language, and only ja is given; the tests expect that
     * message in the dialog.
     */
    private val update = MaintenanceData.Update(
        "market://details?id=jp.co.syvovio.movieplayer", 178, 0L, Long.MAX_VALUE,
        mapOf("ja" to "アップデートのお願い"), mapOf("ja" to "新しいバージョンをインストールしてください。")
    )
    private val maintenance = MaintenanceData.Maintenance(
        0L, Long.MAX_VALUE, "https://video.broadcaster.example/maintenance",
        mapOf("ja" to "メンテナンス中"), mapOf("ja" to "しばらくお待ちください。")
    )

    /**
     * Each call builds a new activity and fragment, so the dialogs of the two tests do not meet.
     */
    private fun show(error: TFError): Pair<AppCompatActivity, AlertDialog> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = ErrorScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.viewModel.error.value = Event(error)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if no dialog fragment or more than one was added, so a duplicate dialog
        // cannot go unnoticed.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        return activity to dialog
    }

    @Test
    fun maintenanceShowsItsMessageAndItsLinkThenClosesTheApp() {
        val (activity, dialog) = show(TFMaintenanceError(maintenance))
        assertEquals("しばらくお待ちください。", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())

        // The neutral button starts the maintenance link, but the dialog must stay up and the
        // activity keep running.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://video.broadcaster.example/maintenance", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // Only the positive button closes: the handled callback finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forceUpdateOpensTheStoreThenClosesTheApp() {
        val (activity, dialog) = show(TFForceUpdateError(update))
        assertEquals("新しいバージョンをインストールしてください。", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())

        // For a force update the positive button does both: it starts the store intent and the
        // activity finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=jp.co.syvovio.movieplayer", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }
}
