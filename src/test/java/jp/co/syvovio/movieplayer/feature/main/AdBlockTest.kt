/*
 * Attaches the entrance ad block to an inflated ad layout in a bare activity and checks its finish
 * callback. Right after attach, the ad frame is visible and the callback has not run. Once the
 * main looper has run its queued work and no ad has come, the callback has run exactly once and
 * the frame is gone.
 */
package jp.co.syvovio.movieplayer.feature.main

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import jp.co.syvovio.movieplayer.R
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.EntranceAdConfig
import jp.co.syvovio.movieplayer.databinding.LayoutEntranceAdBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdBlockTest {

    @Test
    fun theSplashGoesOnWhenNoAdComes() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The app theme is set before setup so that the activity and the layout inflated from it
        // use it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = Fragment()
        // A plain fragment is added only so that attach has a fragment to work with.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The content view is passed as parent only so that layout params are made; the view is
        // not attached here, and addContentView adds it with those params.
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_entrance_ad, activity.findViewById(android.R.id.content), false)
        activity.addContentView(view, view.layoutParams)
        val binding = LayoutEntranceAdBindingImpl(null, view)
        // Counts callback calls rather than setting a flag, so a second call would show as 2.
        var finished = 0

        AdBlock().attach(binding, fragment, EntranceAdConfig(isEnabledAd = true, splash_ad_auto_skip_sec = 5)) { finished++ }
        assertEquals(View.VISIBLE, binding.adFrame.visibility)
        assertEquals(0, finished)

        // The ad service answers that it has no ad: the ad frame goes and the splash goes on, once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, finished)
        assertEquals(View.GONE, binding.adFrame.visibility)
    }
}
