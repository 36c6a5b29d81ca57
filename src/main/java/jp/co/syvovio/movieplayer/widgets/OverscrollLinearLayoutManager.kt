/*
 * Each scroll call is handed to the superclass first. Its consumed distance and the original
 * request then go to the Counter, which tracks the leftover. The same consumed value is returned,
 * so overscroll reporting never alters how far the list moves.
 */
package jp.co.syvovio.movieplayer.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that reports overscroll (see Overscroll).
 */
class OverscrollLinearLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout), Overscroll {

    /**
     * At 0, the default, each partly unconsumed scroll step fires onOverscroll at once.
     */
    override var overscrollThreshold: Int = 0
    override var onOverscroll: ((Overscroll.Direction, Int) -> Unit)? = null

    private val counter = Overscroll.Counter(this)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val consumed = super.scrollVerticallyBy(dy, recycler, state)
        counter.scrolled(dy, consumed, true)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val consumed = super.scrollHorizontallyBy(dx, recycler, state)
        counter.scrolled(dx, consumed, false)
        return consumed
    }
}
