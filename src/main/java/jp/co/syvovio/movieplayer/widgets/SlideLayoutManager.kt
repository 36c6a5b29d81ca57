package jp.co.syvovio.movieplayer.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for slides: ratioN items share the list's inner width (height when
 * vertical), so each item is laid out at that size.
 */
class SlideLayoutManager(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean,
        private val ratioN: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp ?: return false
        val n = if (ratioN > 0) ratioN else 1
        if (orientation == HORIZONTAL) {
            val space = width - paddingLeft - paddingRight
            if (space > 0) lp.width = space / n - lp.leftMargin - lp.rightMargin
        } else {
            val space = height - paddingTop - paddingBottom
            if (space > 0) lp.height = space / n - lp.topMargin - lp.bottomMargin
        }
        return true
    }
}
