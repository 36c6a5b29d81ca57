/*
 * Runs a first start with no stored survey answer, which lands on the survey input screen. It
 * fills the form with a birth value the form accepts itself but the survey service turns down, and
 * waits for the birth field's error. Then it corrects the birth value and submits again. That
 * submit must reach the completion screen, and its close button must lead to the home screen in
 * the home tab's own nav controller.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.feature.host.AppDriver.app
import jp.co.syvovio.movieplayer.feature.host.AppDriver.at
import jp.co.syvovio.movieplayer.feature.host.AppDriver.launch
import jp.co.syvovio.movieplayer.feature.host.AppDriver.nav
import jp.co.syvovio.movieplayer.feature.host.AppDriver.runUntil
import jp.co.syvovio.movieplayer.feature.host.AppDriver.shownById
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tabNav
import jp.co.syvovio.movieplayer.feature.host.AppDriver.tap
import jp.co.syvovio.movieplayer.host.HostTestRunner
import jp.co.syvovio.movieplayer.host.ShadowDeviceChecker
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 2: a first start asks for the survey; a rejected field shows its error; a valid answer leads home. */
@RunWith(HostTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowDeviceChecker::class], instrumentedPackages = ["jp.co.syvovio.movieplayer.feature.parts.checker"])
class JobSurveyTest {

    @After
    fun tearDown() = AppDriver.reset()

    @Test
    fun firstStartAsksSurveyRejectsBadBirthThenGoesHome() {
        // Unlike the other host tests, no survey answer is stored first, so the app sees a first
        // start.
        val activity = launch()
        runUntil({ "at ${nav(activity).currentDestination}" }) { at(nav(activity), R.id.fragment_enquete_input) }
        // The field itself is waited for too, because the setText below casts it without a null
        // check.
        runUntil({ "no form" }) { shownById(R.id.birth_edit) != null }

        // Six digits pass the form's own check; month 13 is turned down by the survey service.
        (shownById(R.id.birth_edit) as EditText).setText("199013")
        // Gender and postcode are valid, so the birth field is the only one that can get the
        // error.
        tap(R.id.gender_female_button)
        (shownById(R.id.postcode_edit) as EditText).setText("1500001")
        tap(R.id.submit_button)
        val error = app.getString(R.string.enquete_input_error_message)
        // TextInputLayout.error is a CharSequence and null while there is no error, so it is
        // turned into a string and compared with the resource text.
        runUntil({ "birth error: ${(shownById(R.id.birth_layout) as TextInputLayout).error}" }) {
            (shownById(R.id.birth_layout) as TextInputLayout).error?.toString() == error
        }

        (shownById(R.id.birth_edit) as EditText).setText("199004")
        // Gender and postcode keep their earlier values, so only the birth month changes, from 13
        // to 04.
        tap(R.id.submit_button)
        runUntil({ "at ${nav(activity).currentDestination}" }) { at(nav(activity), R.id.fragment_enquete_input_complete) }
        runUntil({ "no close button" }) { shownById(R.id.close_button) != null }
        tap(R.id.close_button)
        // Home is checked through the home tab's nav controller, not the activity's.
        runUntil({ "at ${nav(activity).currentDestination}" }) { at(tabNav(activity, R.id.nav_home), R.id.fragment_home) }
    }
}
