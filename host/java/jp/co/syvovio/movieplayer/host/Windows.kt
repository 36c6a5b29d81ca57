package jp.co.syvovio.movieplayer.host

import android.view.View
import android.view.ViewGroup

/** What the screen shows: the windows shown now (the activity, dialogs, popups) and the views shown in them. */
object Windows {

    /** The root views of the windows shown now, the top-most last. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    /** [view] and the views shown under it, in drawing order. */
    fun shownIn(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (!view.isShown) return out
        out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) shownIn(view.getChildAt(i), out)
        return out
    }

    /** The views shown now, in every window. */
    fun shown(): List<View> = roots().flatMap { shownIn(it) }
}
