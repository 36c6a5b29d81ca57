/*
 * Applies a default window setup to an activity: phones are held in portrait, both tablet sizes
 * follow the sensor, and then all system UI visibility flags are reset. The one-argument overload
 * asks MyScreen for the size first.
 */
package jp.co.syvovio.movieplayer.feature.window

import android.app.Activity
import android.content.pm.ActivityInfo
import jp.co.syvovio.movieplayer.util.MyScreen

object MyWindow {

    fun setDefault(activity: Activity, myScreen: MyScreen) {

        when (myScreen.size) {

            MyScreen.Size.PHONE -> {
                // SCREEN_ORIENTATION_PORTRAIT
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            MyScreen.Size.TABLET, MyScreen.Size.LARGE_TABLET -> {
                // SCREEN_ORIENTATION_SENSOR
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }

            else -> {}
        }

        with(activity.window) {
            // Zero clears every system UI visibility flag.
            decorView.systemUiVisibility = 0
        }
    }

    fun setDefault(activity: Activity) {
        setDefault(activity, MyScreen.decide(activity))
    }

}
