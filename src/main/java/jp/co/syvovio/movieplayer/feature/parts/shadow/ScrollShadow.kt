/*
 * Shows a shadow view once a scrolling view's vertical offset reaches a threshold. Subclasses hook
 * scroll events in onAttach and onDetach, write the current offset into _y, and call update.
 * attach resolves the threshold and reapplies the last remembered visibility. detach resets the
 * threshold and offset but keeps that visibility for a later attach.
 */
package jp.co.syvovio.movieplayer.feature.parts.shadow

import android.content.Context
import android.view.View
import timber.log.Timber

/**
 * スクロールシャドウ表示サポートコンポーネント
 */
abstract class ScrollShadow<V : View>(
    val thresholdResId: Int = 0,
    protected val disabledVisibility: Int = View.INVISIBLE
) {

    /**
     * シャドウ表示判定閾値
     */
    protected var _threshold: Int = 0

    /**
     * シャドウViewのvisibility
     */
    protected var _shadowVisibility: Int = disabledVisibility

    /**
     * シャドウ対象View
     */
    protected var _shadowView: View? = null

    /**
     * スクロール対象View
     */
    protected var _scrollView: V? = null

    /**
     * 現在Yポジション
     */
    protected var _y = 0

    /**
     * Attach
     */
    open fun attach(context: Context, shadowView: View, scrollView: V) {
        Timber.d("[attach]")
        // With a zero resource id the threshold is 0, so the default check y >= 0 shows the shadow
        // even at the top.
        _threshold = if (thresholdResId != 0) context.resources.getDimensionPixelSize(thresholdResId) else 0
        _shadowView = shadowView
        _shadowView?.visibility = _shadowVisibility
        _scrollView = scrollView
        onAttach(context, shadowView, scrollView)
    }

    /**
     * 追加Attach
     */
    protected abstract fun onAttach(context: Context, shadowView: View, scrollView: V)

    /**
     * Detach
     */
    open fun detach() {
        Timber.d("[detach]")
        // A detach without a prior attach skips onDetach.
        _scrollView?.also { onDetach(it) }
        _scrollView = null
        _shadowView = null
        _threshold = 0
        _y = 0
    }

    /**
     * 追加Detach
     */
    protected abstract fun onDetach(scrollView: V)

    /**
     * シャドウ表示判定
     */
    protected open fun isVisible(y: Int, threshold: Int) = y >= threshold

    /**
     * 更新処理
     */
    protected open fun update() {
        val view = _shadowView ?: return

        // With a threshold of 24 px, y=10 gives disabledVisibility and y=24 gives VISIBLE.
        val visibility = if (isVisible(_y, _threshold)) View.VISIBLE else disabledVisibility

        // Writes only on a change, so _shadowVisibility tracks the last value actually applied.
        if (view.visibility != visibility) {
            _shadowVisibility = visibility
            view.visibility = _shadowVisibility
        }
    }

}
