/*
 * Draws the dots from the followed pager's adapter count and current item, and redraws whenever a
 * page is selected. setViewPager moves the single listener from any previous pager to the new one,
 * so only one pager drives the dots. The height fits one dot plus padding, and the width comes
 * from the parent's spec.
 */
package jp.co.syvovio.movieplayer.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the ViewPager it follows; the current page's dot is filled.
 */
class PagerIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val gap = 8 * density
    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private var viewPager: ViewPager? = null

    private val listener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            invalidate()
        }
    }

    fun setViewPager(pager: ViewPager) {
        // Unhooking the old pager stops it from invalidating this view after a switch.
        viewPager?.removeOnPageChangeListener(listener)
        viewPager = pager
        pager.addOnPageChangeListener(listener)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (radius * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val pager = viewPager ?: return
        val count = pager.adapter?.count ?: 0
        // No dots are drawn for a single page or an empty adapter.
        if (count <= 1) return
        // Width of the dot row, which is centred. For example, 3 pages at density 2 give 3·12 +
        // 2·16 = 68 px, and the first centre sits at (width − 68)/2 + 6.
        val total = count * radius * 2 + (count - 1) * gap
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == pager.currentItem) onPaint else offPaint)
            x += radius * 2 + gap
        }
    }
}
