/*
 * Base list adapter that spaces slides horizontally. A subclass supplies a SlideConfig with start,
 * middle and end gaps, and slideSpaceDecoration turns these into left and right offsets per item.
 * The decoration is only defined here; a caller must add it to a RecyclerView.
 */
package jp.co.syvovio.movieplayer.feature.parts.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

abstract class AbsSlideAdapter<T : Any, VH : RecyclerView.ViewHolder> : AbsListAdapter<T, VH> {

    constructor(context: Context, selectionEnabled: Boolean) : super(context, selectionEnabled)

    constructor(context: Context) : super(context)

    /**
     * Slide 表示の設定
     */
    class SlideConfig(
        val h_start: Int,
        val h_middle: Int,
        val h_end: Int
    )

    /**
     * Slide 表示の設定
     */
    protected val slideConfig : SlideConfig by lazy {
        // Lazy delays the abstract getSlideConfig call until the first offset pass, which runs
        // after the subclass constructor has finished.
        getSlideConfig(context)
    }
    /**
     * Slide 表示の設定
     */
    protected abstract fun getSlideConfig(context: Context): SlideConfig

    /**
     * @return Slide サイズ設定
     */
    open val slideSpaceDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            Timber.d("[getItemOffsets]")
            val pos = parent.getChildAdapterPosition(view)
            // top/left/right/bottom
            outRect.top = 0
            outRect.bottom = 0
            // Example with h_start 16, h_middle 8, h_end 16 and three items: item 0 gets left 16,
            // right 4; item 1 gets 4 and 4; item 2 gets 4 and 16. Neighbours end up 8 apart. A
            // lone item gets 16 on both sides.
            outRect.left = if (pos == 0) {
                slideConfig.h_start
            } else {
                // Integer division rounds down, so an odd h_middle of 9 gives 4 per side and a gap
                // of 8. A view whose position is NO_POSITION (-1) also gets half gaps on both
                // sides.
                slideConfig.h_middle / 2
            }
            outRect.right = if (pos == itemCount - 1) {
                slideConfig.h_end
            } else {
                slideConfig.h_middle / 2
            }
        }

    }
}
