/*
 * Sorts the current screen into a size bucket and an orientation, and turns immersive full screen
 * on and off for an activity or a dialog. decide reads the configuration only once, so its result
 * goes stale after a rotation or resize. The activity variants also show or hide the action bar
 * and require a MainActivity. A null activity or dialog is ignored.
 */
package jp.co.syvovio.movieplayer.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.View

import jp.co.syvovio.movieplayer.feature.host.MainActivity

class MyScreen(val size: Size, val orientation: Orientation) {

    companion object {

        fun decide(context: Context): MyScreen {
            val configuration = context.resources.configuration
            // Square and undefined orientations are treated as portrait.
            val orientation = when (configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
                Configuration.ORIENTATION_PORTRAIT -> Orientation.PORTRAIT
                else -> Orientation.PORTRAIT
            }
            // The size values rise from small to xlarge, so the >= checks pick the largest
            // matching bucket. An undefined size of 0 lands in PHONE.
            val screenLayoutSize = configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val screenSize = when {
                screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE -> Size.LARGE_TABLET
                screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE -> Size.TABLET
                else -> Size.PHONE
            }
            return MyScreen(screenSize, orientation)
        }

        fun showSystemUI(activity: Activity?) {
            if (activity != null) {
                val decorView = activity.window.decorView
                // Clearing every flag brings back the status and navigation bars.
                decorView.systemUiVisibility = 0
                // The cast throws for any activity that is not a MainActivity.
                val supportActionBar = (activity as MainActivity).supportActionBar
                supportActionBar?.show()
            }
        }

        fun showSystemUI(dialog: Dialog?) {
            val decorView = dialog?.window?.decorView
            decorView?.systemUiVisibility = 0
        }

        fun hideSystemUI(activity: Activity?) {
            if (activity != null) {
                val decorView = activity.window.decorView
                // Sticky immersive mode keeps the bars hidden, and a swipe from the edge reveals
                // them only for a short time.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                val supportActionBar = (activity as MainActivity).supportActionBar
                supportActionBar?.hide()
            }
        }

        fun hideSystemUI(dialog: Dialog?) {
            val decorView = dialog?.window?.decorView
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    enum class Size(id: Int) {
        PHONE(1),
        TABLET(2),
        LARGE_TABLET(3)
    }

    enum class Orientation(id: Int) {
        PORTRAIT(1),
        LANDSCAPE(2)
    }

}
