package jp.co.syvovio.movieplayer.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Countdown ring of the entrance ad: draws an arc of [angle] degrees clockwise from twelve
 * o'clock, over a faint full circle. The ad's countdown animator sets [angle] from 360 down to 0.
 */
class CountDownCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidthPx = 3f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.argb(0x66, 0xff, 0xff, 0xff)
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.WHITE
    }

    private val bounds = RectF()

    /** Degrees of the arc still shown, 0 to 360. */
    var angle: Float = 360f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidthPx / 2f
        bounds.set(paddingLeft + inset, paddingTop + inset,
                width - paddingRight - inset, height - paddingBottom - inset)
        canvas.drawOval(bounds, trackPaint)
        canvas.drawArc(bounds, -90f, angle, false, arcPaint)
    }
}
