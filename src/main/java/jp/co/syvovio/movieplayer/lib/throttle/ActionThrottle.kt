/*
 * Runs action only when at least interval ms have passed since the last run or touch, and drops
 * the item otherwise. lastTimestamp starts at 0, so the first emit runs.
 */
package jp.co.syvovio.movieplayer.lib.throttle

import java.util.concurrent.TimeUnit
import timber.log.Timber

class ActionThrottle<T>(skipDuration: Long, unit: TimeUnit, private val action: (T)->Unit) {

    private var lastTimestamp: Long = 0
    private val interval: Long = unit.toMillis(skipDuration)

    fun emit(item: T) {
        val now: Long = System.currentTimeMillis()
        if ((now - lastTimestamp) >= interval) {
            lastTimestamp = now
            action(item)
        } else {
            Timber.d("[emit]busy")
        }
    }

    /**
     * Restarts the window without running action.
     */
    fun touch() {
        lastTimestamp = System.currentTimeMillis()
    }
}
