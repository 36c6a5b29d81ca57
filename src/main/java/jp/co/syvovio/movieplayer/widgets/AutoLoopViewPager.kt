/*
 * Paging runs on one Runnable that reposts itself on a main-thread Handler. looping records that
 * startAutoLoop was requested, and paused records the owner's pause. Together they decide whether
 * the Runnable is queued. Pause, resume and destroy only arrive once the view is registered as an
 * observer of the owner's lifecycle.
 */
package jp.co.syvovio.movieplayer.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that moves to the next page every LOOP_INTERVAL_MILLIS once startAutoLoop() is called,
 * going back to the first page after the last. It pauses with its lifecycle owner and stops when
 * the owner is destroyed.
 */
class AutoLoopViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs), LifecycleObserver {

    private val handler = Handler(Looper.getMainLooper())
    private var looping = false
    private var paused = false

    /**
     * Each run queues the next one, so a single post keeps paging until it is removed. With 3
     * pages the item goes 0, 1, 2, 0. With fewer than 2 pages it only reposts.
     */
    private val nextPage = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) {
                setCurrentItem((currentItem + 1) % count, true)
            }
            handler.postDelayed(this, LOOP_INTERVAL_MILLIS)
        }
    }

    fun setViewPagerHeight(height: Int) {
        val params = layoutParams
        if (params != null) {
            params.height = height
            layoutParams = params
        } else {
            minimumHeight = height
        }
    }

    fun startAutoLoop() {
        looping = true
        // Removing first keeps at most one Runnable queued, so repeated calls do not speed up
        // paging.
        handler.removeCallbacks(nextPage)
        if (!paused) handler.postDelayed(nextPage, LOOP_INTERVAL_MILLIS)
    }

    fun stopAutoLoop() {
        looping = false
        handler.removeCallbacks(nextPage)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        paused = false
        // Restarts only if startAutoLoop had been called and not stopped.
        if (looping) startAutoLoop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        paused = true
        handler.removeCallbacks(nextPage)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stopAutoLoop()
    }

    /**
     * looping stays set here, so a later onResume or startAutoLoop queues the Runnable again.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacks(nextPage)
        super.onDetachedFromWindow()
    }

    companion object {
        const val LOOP_INTERVAL_MILLIS = 5_000L
    }
}
