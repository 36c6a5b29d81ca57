/*
 * Hides or shows an activity's status and navigation bars by writing deprecated system UI flags to
 * its decor view; toggle picks the opposite state from the current flags.
 */
package jp.co.syvovio.movieplayer.feature.systemui

import android.app.Activity
import android.view.View
import timber.log.Timber

object MySystemUI {

    /**
     * ステータスバーとナビゲーションを隠す
     */
    fun hide(activity: Activity) {
        Timber.d("[hide]")
        @Suppress("DEPRECATION")
        val hideSystemUiFlags =
            (View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // Assignment replaces every visibility flag already set on the decor view.
        activity.window.decorView.systemUiVisibility = hideSystemUiFlags
    }

    /**
     * ステータスバーとナビゲーションを表示する
     */
    fun show(activity: Activity) {
        Timber.d("[show]")
        // Zero clears every flag, so both bars show again with the normal layout.
        val showSystemUiFlags = 0
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = showSystemUiFlags
    }

    fun toggle(activity: Activity) {
        @Suppress("DEPRECATION")
        if (isHidden(activity.window.decorView.systemUiVisibility)) {
            show(activity)
        } else {
            hide(activity)
        }
    }

    /**
     * Only the fullscreen bit counts: hide's flags give true, zero gives false.
     */
    fun isHidden(visibility: Int): Boolean {
        @Suppress("DEPRECATION")
        return (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0
    }


}
