/*
 * Tracks device tilt through the accelerometer and reports screen rotation changes to subclasses
 * while the system auto-rotate setting is on and fixed mode is off. onStart resets the last
 * rotation and registers both the sensor listener and a content observer on the auto-rotate
 * setting; onStop unregisters them. Sensor events are throttled, turned into an angle in degrees,
 * snapped to a Surface rotation and passed through handleRotation. handleRotation drops ignored
 * rotations and repeats before calling onRotationChanged. Fixed mode and setting changes switch
 * the sensor listener off or back on.
 */
package jp.co.syvovio.movieplayer.feature.parts.fragment

import android.app.Activity
import android.content.Context
import android.database.ContentObserver
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Surface
import dagger.android.support.DaggerFragment
import timber.log.Timber
import kotlin.math.atan2

abstract class AbsSensorRotateFragment : DaggerFragment() {

    companion object {
        protected const val ROTATION_UNKNOWN = -1
        protected const val ORIENTATION_UNKNOWN = -1
        protected const val DEFAULT_SAMPLING_PERIOD_MS = 1000 // [mS]
        protected const val _DATA_X = 0
        protected const val _DATA_Y = 1
        protected const val _DATA_Z = 2
    }

    protected lateinit var sensorManager: SensorManager
    private var _lastRotation = ROTATION_UNKNOWN
    /**
     * Rotations listed here are dropped by handleRotation; null ignores none.
     */
    private var _ignoreRotations: IntArray? = null
    protected var samplingPeriodMs = DEFAULT_SAMPLING_PERIOD_MS
    private var _fixedOrientationMode: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("[onCreate]")
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun onStart() {
        super.onStart()

        Timber.d("[onStart]")
        // Resetting to unknown means the first rotation after a restart is always reported, since
        // no Surface rotation equals -1.
        _lastRotation = ROTATION_UNKNOWN
        registerSensorListener()
        registerContentObserver(requireActivity())
    }

    override fun onStop() {
        super.onStop()

        Timber.d("[onStop]")
        unregisterContentObserver(requireActivity())
        unregisterSensorListener()
    }

    protected fun requestOrientation(orientation: Int) {
        Timber.d("[Orientation] $orientation")
        activity?.requestedOrientation = orientation
    }

    protected fun isAutoOrientation(context: Context): Boolean {
        Timber.d("[isAutoOrientation]")
        return try {
            // A value of 1 means auto-rotate is on. A missing setting defaults to 0, and any
            // failure is logged and treated as off.
            Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    protected fun isFixedOrientation() = _fixedOrientationMode == true

    protected fun setFixedOrientationMode(mode: Boolean) {
        Timber.d("[setFixedOrientationMode]")
        // Only a real change triggers the listener switch and the callback.
        if (mode != _fixedOrientationMode) {
            _fixedOrientationMode = mode
            handleFixedOrientationMode(mode)
        }
    }

    protected open fun handleFixedOrientationMode(mode: Boolean) {
        Timber.d("[handleFixedOrientationMode]")
        // Turning fixed mode off goes through registerSensorListener, so the sensor stays off if
        // auto-rotate is disabled.
        if (mode)
            unregisterSensorListener()
        else
            registerSensorListener()

        Timber.d("[Orientation] FixedOrientationMode: $mode")
        onFixedOrientationModeChanged(mode)
    }

    protected fun toggleFixedOrientationMode(action: ((Boolean) -> Unit)? = null) {
        Timber.d("[toggleFixedOrientationMode]")
        val mode = !isFixedOrientation()
        setFixedOrientationMode(mode)
        if (action != null)
            action(mode)
    }

    protected open fun registerSensorListener() {
        Timber.d("[registerSensorListener]")
        // All three gates must pass: a context, the auto-rotate setting on, and fixed mode off.
        val context = context ?: return
        if (!isAutoOrientation(context)) return
        if (isFixedOrientation()) return
        _registerSensorListener()
    }

    protected open fun _registerSensorListener() {
        Timber.d("[_registerSensorListener]")
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (sensor == null) {
            Timber.w("no Accelerometer")
            return
        }
        sensorManager.registerListener(getSensorEventListener(), sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    protected open fun unregisterSensorListener() {
        Timber.d("[unregisterSensorListener]")
        sensorManager.unregisterListener(getSensorEventListener())
    }

    /**
     * Register and unregister both go through this getter, so an override must return the same
     * instance every time or unregistering will miss it.
     */
    protected open fun getSensorEventListener(): SensorEventListener {
        return sensorEventListener
    }

    private val sensorEventListener = object : SensorEventListener {
        // Starts at 0, so the first event always passes the throttle.
        private var _lastTimestamp: Long = 0
        private var _lastOrientation = ORIENTATION_UNKNOWN

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

        override fun onSensorChanged(event: SensorEvent) {
            Timber.d("[onSensorChanged]")

            val current = System.currentTimeMillis()
            // Events closer than samplingPeriodMs to the last accepted one are dropped; with the
            // default 1000, an event 400 ms later is ignored.
            if (current - _lastTimestamp < samplingPeriodMs) return
            _lastTimestamp = current

            val values = event.values
            var x = -values[_DATA_X]
            var y = -values[_DATA_Y]
            val z = -values[_DATA_Z]
            val magnitude: Float = x * x + y * y
            var orientation = -1
            // Only computes an angle when x²+y² is at least a quarter of z², so a device lying
            // near flat leaves orientation at -1 (unknown).
            if (magnitude * 4 >= z * z) {
                val oneEightyOverPi = 57.29577957855f
                // Converts the atan2 result to degrees and then to a clockwise angle in 0..359.
                // For example, x = 0 and y = -9.8 give atan2(9.8, 0) = 90°, so orientation = 0.
                val angle = atan2((-y).toDouble(), x.toDouble()).toFloat() * oneEightyOverPi
                orientation = 90 - Math.round(angle)
                while (orientation >= 360) {
                    orientation -= 360
                }
                while (orientation < 0) {
                    orientation += 360
                }
            }
            // Unknown is stored here too, so tilting up from flat is reported again even at the
            // earlier angle.
            if (orientation != _lastOrientation) {
                _lastOrientation = orientation
                onOrientationChanged(orientation)
            }
        }
    }

    protected open fun onOrientationChanged(orientation: Int) {
        val orientationThreshold = 45
        Timber.d("[onOrientationChanged] orientation: $orientation")
        if (orientation == ORIENTATION_UNKNOWN) return
        // Adding 45 before dividing by 90 snaps to the nearest quarter turn: 100 gives 145/90 = 1
        // (ROTATION_270), and 350 gives 395/90 = 4, which wraps to ROTATION_0.
        val rotation = (orientation + orientationThreshold) / 90
        handleRotation(when(rotation) {
            0, 4 -> Surface.ROTATION_0
            1    -> Surface.ROTATION_270
            2    -> Surface.ROTATION_180
            3    -> Surface.ROTATION_90
            else -> return
        })
    }

    abstract protected fun onRotationChanged(rotation: Int, lastRotation: Int)

    protected open fun setIgnoreRotations(rotations: IntArray?) {
        _ignoreRotations = rotations
    }

    protected fun shouldRotationIgnored(rotation: Int): Boolean {
        return _ignoreRotations?.contains(rotation) ?: false
    }

    protected open fun handleRotation(rotation: Int) {
        Timber.d("[handleRotation]")
        // Clearing the last rotation means the next allowed rotation is reported even if it equals
        // the one before the ignored one.
        if (shouldRotationIgnored(rotation)) {
            _lastRotation = ROTATION_UNKNOWN
            return
        }
        val lastRotation = _lastRotation
        _lastRotation = rotation
        if (rotation != lastRotation)
            onRotationChanged(rotation, lastRotation)
    }

    protected fun registerContentObserver(activity: Activity) {
        Timber.d("[registerContentObserver]")
        // Observes the auto-rotate setting URI, including descendant URIs, and must be paired with
        // unregisterContentObserver using the same observer from getContentObserver.
        activity.contentResolver
            .registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, getContentObserver())
    }

    protected fun unregisterContentObserver(activity: Activity) {
        Timber.d("[unregisterContentObserver]")
        activity.contentResolver.unregisterContentObserver(getContentObserver())
    }

    protected open fun getContentObserver(): ContentObserver {
        return contentObserver
    }

    /**
     * Re-reads the setting on each change rather than using the notification's contents, and skips
     * the update when the fragment has no context.
     */
    private val contentObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean, uri: Uri?, flags: Int) {
            Timber.d("[onChange]")
            context?.let {
                handleRotationSettingChanged(isAutoOrientation(it))
            }
        }
    }

    protected open fun handleRotationSettingChanged(autoRotation: Boolean) {
        Timber.d("[handleRotationSettingChanged]")
        if (autoRotation)
            registerSensorListener()
        else
            unregisterSensorListener()
        onRotationSettingChanged(autoRotation)
    }

    protected open fun onRotationSettingChanged(autoRotation: Boolean) {}
    protected open fun onFixedOrientationModeChanged(mode: Boolean) {}
}
