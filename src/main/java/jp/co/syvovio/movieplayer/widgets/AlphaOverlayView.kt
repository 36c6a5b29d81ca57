package jp.co.syvovio.movieplayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Overlay behind a bottom sheet: its background fades in with the sheet's slide offset, from
 * transparent (collapsed, 0) to the background's full colour (expanded, 1).
 */
class AlphaOverlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun setBackgroundAlphaPercent(percent: Float) {
        // The sheet reports offsets below 0 while hiding, which count as fully transparent.
        background?.alpha = (percent.coerceIn(0f, 1f) * 255).toInt()
    }
}
