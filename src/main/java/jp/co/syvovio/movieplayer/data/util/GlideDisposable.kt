package jp.co.syvovio.movieplayer.data.util

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * Keeps the Glide loads started for a screen, so clear() can cancel and release them all.
 */
class GlideDisposable(context: Context) {

    private val appContext = context.applicationContext
    private val targets = mutableListOf<Target<*>>()

    /**
     * Starts downloading the image into Glide's cache and keeps the load.
     */
    fun <T> add(start: (Context) -> T): T where T : Target<*> {
        val target = start(appContext)
        synchronized(targets) { targets.add(target) }
        return target
    }

    fun clear() {
        val list = synchronized(targets) { targets.toList().also { targets.clear() } }
        list.forEach { Glide.with(appContext).clear(it) }
    }
}
