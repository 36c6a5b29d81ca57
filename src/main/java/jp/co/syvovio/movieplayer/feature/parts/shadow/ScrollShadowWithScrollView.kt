/*
 * Feeds ScrollShadow from a NestedScrollView: attach installs a listener that copies each new
 * scrollY into _y and re-evaluates the shadow, and detach removes it.
 */
package jp.co.syvovio.movieplayer.feature.parts.shadow

import android.content.Context
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * シャドウ表示リスナー
 */
open class ScrollShadowWithScrollView(
    thresholdResId: Int = 0,
    disabledVisibility: Int = View.INVISIBLE
) :
    ScrollShadow<NestedScrollView>(thresholdResId, disabledVisibility) {

    override fun onAttach(context: Context, shadowView: View, scrollView: NestedScrollView) {
        // The view holds a single listener, so this replaces any one set elsewhere.
        scrollView.setOnScrollChangeListener(scrollListener)
    }

    override fun onDetach(scrollView: NestedScrollView) {
        // The cast selects NestedScrollView's overload, since a bare null would also match View's
        // setter.
        scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    /**
     * OnScrollChangeListener
     */
    protected open val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        _y = scrollY
        update()
    }

}
