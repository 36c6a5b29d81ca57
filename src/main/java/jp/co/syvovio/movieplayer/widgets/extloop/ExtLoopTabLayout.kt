/*
 * Draws a tab row as a RecyclerView and, once the children are drawn, paints a bar along the
 * bottom edge under the item view at the adapter's current position. The bar's height and color
 * are set through two setters, and each setter asks for a redraw.
 */
package jp.co.syvovio.movieplayer.widgets.extloop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The tab row of an ExtLoop: a RecyclerView over an ExtLoopListAdapter that draws an indicator bar
 * under the adapter's current item.
 */
class ExtLoopTabLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The bar's paint keeps the Paint default color until setIndicatorColor is called.
     */
    private val indicatorPaint = Paint()
    /**
     * This is two density-independent pixels in raw pixels, truncated by toInt; for example, 2 *
     * 3.0 = 6 on a density of 3.0.
     */
    private var indicatorHeight = (2 * resources.displayMetrics.density).toInt()

    fun setIndicatorHeight(height: Int) {
        indicatorHeight = height
        invalidate()
    }

    fun setIndicatorColor(color: Int) {
        indicatorPaint.color = color
        invalidate()
    }

    /**
     * Drawing after super puts the bar over the tabs. Nothing is drawn when the height is zero or
     * less, when the adapter is not an ExtLoopListAdapter, when there is no current item, or when
     * the current item has no laid-out view holder.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (indicatorHeight <= 0) return
        val current = (adapter as? ExtLoopListAdapter<*, *>)?.getCurrentItem() ?: return
        val child = findViewHolderForAdapterPosition(current)?.itemView ?: return
        // The bar spans the child's left and right edges and the last indicatorHeight pixels of
        // this view. For example, a height of 120 with indicatorHeight 6 gives top 114 and bottom
        // 120.
        canvas.drawRect(child.left.toFloat(), (height - indicatorHeight).toFloat(),
                child.right.toFloat(), height.toFloat(), indicatorPaint)
    }
}
