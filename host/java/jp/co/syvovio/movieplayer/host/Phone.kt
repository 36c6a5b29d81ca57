package jp.co.syvovio.movieplayer.host

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * The phone's part of turning it, for the host: auto-rotate on in the system settings, an accelerometer that
 * reports the phone's attitude to the app's listeners as time passes, and a screen whose orientation follows
 * the activity's requested orientation as the system sets it (a fixed portrait or landscape request wins; any
 * other request follows the phone). A change of orientation goes to the activity as a configuration change.
 * [installShareTarget] installs an app to share to, as the phone has.
 */
class Phone(context: Context) {

    var landscape = false
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private var lastReport = 0L

    init {
        Settings.System.putInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        shadowOf(sensors).addSensor(accelerometer)
    }

    /** Reports the attitude (at most every 200 ms, as at SENSOR_DELAY_NORMAL), then turns the screen if it must. */
    fun tick(controller: ActivityController<out Activity>) {
        if (SystemClock.uptimeMillis() - lastReport >= 200) {
            lastReport = SystemClock.uptimeMillis()
            // Gravity along the phone's y axis when it stands upright, along x when it lies on its right side.
            val gravity = if (landscape) floatArrayOf(9.81f, 0f, 0f) else floatArrayOf(0f, 9.81f, 0f)
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(gravity).setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
        }
        val activity = controller.get()
        if (activity.isFinishing || activity.isDestroyed) return
        val wanted = when (activity.requestedOrientation) {
            in LANDSCAPE -> true
            in PORTRAIT -> false
            else -> landscape
        }
        if (wanted != (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            RuntimeEnvironment.setQualifiers(if (wanted) "+land" else "+port")
            controller.configurationChange()
        }
    }

    companion object {
        /** A share target, as a phone with LINE installed has: an activity that takes ACTION_SEND text/plain. */
        fun installShareTarget(context: Context) {
            val line = ComponentName("jp.naver.line.android", "jp.naver.line.android.ShareActivity")
            shadowOf(context.packageManager).addActivityIfNotPresent(line)
            shadowOf(context.packageManager).addIntentFilterForActivity(line, IntentFilter(Intent.ACTION_SEND).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataType("text/plain")
            })
        }

        private val LANDSCAPE = setOf(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE)
        private val PORTRAIT = setOf(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
    }
}
