/*
 * Runs action when interval ms have passed since the last run, or whenever forced returns true. A
 * forced run also restarts the window.
 */
package jp.co.syvovio.movieplayer.lib.throttle

import java.util.concurrent.TimeUnit
import timber.log.Timber

class ConditionalActionThrottle<T>(skipDuration: Long,
                                   unit: TimeUnit,
                                   private val forced: (T) -> Boolean,
                                   private val action: (T) -> Unit) {

    private var lastTimestamp: Long = 0
    private val interval: Long = unit.toMillis(skipDuration)

    fun emit(item: T) {
        val now: Long = System.currentTimeMillis()
        val isForced = forced(item)
        // forced is evaluated for every item. With a 1000 ms interval, a run at 0, a forced item
        // at 300 and a normal item at 1100: the forced item runs, and the 1100 item is dropped.
        if ((now - lastTimestamp >= interval) || isForced) {
            lastTimestamp = now
            action(item)
        } else {
            Timber.d("[emit]busy")
        }
    }
}
