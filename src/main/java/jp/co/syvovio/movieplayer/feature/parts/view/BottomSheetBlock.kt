/*
 * Drives a bottom sheet and an optional dimming overlay through a BottomSheetBehavior, and reduces
 * its state changes to two subclass hooks, onCollapsed and onExpanding. attach registers the
 * behavior callback and tap-to-collapse listeners, and detach removes the callback and drops the
 * stored views. The private callback forwards slide and state events to the open onSlideChanged
 * and onStateChanged. onSlideChanged fades the overlay, and onStateChanged calls handleCollapsed
 * or handleExpanding only when the collapsed flag flips. Subclasses can size the sheet per
 * orientation by overriding the width getters.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.Px
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_SETTLING
import jp.co.syvovio.movieplayer.widgets.AlphaOverlayView
import jp.co.syvovio.movieplayer.widgets.LockableBottomSheetBehavior
import timber.log.Timber

abstract class BottomSheetBlock {

    private var _bottomSheetView: View? = null
    private var _overlayView: AlphaOverlayView? = null
    private var _bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Starts true, matching a sheet that begins collapsed, and changes only in onStateChanged, so
     * it reflects the last state the behavior reported rather than one just requested.
     */
    protected var _lastCollapsed = true

    val isCollapsed get() = _lastCollapsed

    /**
     * Must run before expand, collapse or setDraggable, which otherwise do nothing;
     * BottomSheetBehavior.from throws if the view's layout params carry no BottomSheetBehavior.
     */
    fun attach(bottomSheetView: View,
               overlayView: AlphaOverlayView?,
               closeButton: View? = null) {
        Timber.d("[attach]")

        _bottomSheetView = bottomSheetView
        _overlayView = overlayView

        _bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)
            .also { behavior ->
                behavior.addBottomSheetCallback(callback)
            }
        // Tapping the overlay or the close button collapses the sheet; the overlay only becomes
        // visible once the sheet leaves the collapsed state.
        overlayView?.let { view ->
            view.setOnClickListener {
                collapse()
            }
        }

        closeButton?.let { button ->
            button.setOnClickListener {
                collapse()
            }
        }
    }

    open fun detach() {
        Timber.d("[detach]")

        // With the callback removed and the fields cleared, expand, collapse and setDraggable do
        // nothing until attach is called again.
        _bottomSheetBehavior?.let { behavior ->
            behavior.removeBottomSheetCallback(callback)
        }
        _bottomSheetBehavior = null
        _overlayView = null
        _bottomSheetView = null
    }

    fun expand(draggable: Boolean) {
        Timber.d("[expand]")

        // Applied on every expand, so a sheet expanded with false stays non-draggable until a
        // later expand or setDraggable changes it; collapse leaves the setting as is.
        setDraggable(draggable)

        _bottomSheetBehavior?.let { behavior ->
            behavior.expand()
        }
    }

    fun collapse() {
        Timber.d("[collapse]")

        _bottomSheetBehavior?.let { behavior ->
            behavior.collapse()
        }
    }

    /**
     * Only a LockableBottomSheetBehavior can lock swipes; for a plain BottomSheetBehavior the as?
     * cast yields null and the call does nothing.
     */
    fun setDraggable(enabled: Boolean) {
        (_bottomSheetBehavior as? LockableBottomSheetBehavior<View>)?.setSwipeEnabled(enabled)
    }

    @CallSuper
    open fun onConfigurationChanged(context: Context, newConfig: Configuration) {
        Timber.d("[onConfigurationChanged]")

        setBottomSheetWidth(context, newConfig)
    }

    /**
     * Orientations other than portrait and landscape, such as undefined, leave the width
     * unchanged; both getters return MATCH_PARENT unless overridden.
     */
    protected open fun setBottomSheetWidth(context: Context, config: Configuration) {
        Timber.d("[setBottomSheetWidth]")

        val view = _bottomSheetView ?: return

        val width = when(config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> getPortraitWidth(context)
            Configuration.ORIENTATION_LANDSCAPE -> getLandscapeWidth(context)
            else -> return
        }

        view.layoutParams.width = width
    }

    @Px
    protected open fun getPortraitWidth(context: Context): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    @Px
    protected open fun getLandscapeWidth(context: Context): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    @CallSuper
    protected open fun onStateChanged(bottomSheetView: View,
                                      overlayView: AlphaOverlayView?,
                                      bottomSheetBehavior: BottomSheetBehavior<View>,
                                      newState: Int) {
        Timber.d("[onStateChanged]")

        // Every state but collapsed, including dragging and settling, counts as not collapsed.
        // Example: from collapsed, a drag reports dragging, which flips the flag and calls
        // handleExpanding; the later expanded report matches the flag and returns here, so each
        // hook fires once per transition.
        val collapsed = bottomSheetBehavior.isCollapsed()
        val last = _lastCollapsed

        if (collapsed == last) {
            return
        }

        _lastCollapsed = collapsed

        if (collapsed) {
            handleCollapsed()
        } else {
            handleExpanding()
        }
    }

    @CallSuper
    protected open fun onSlideChanged(bottomSheetView: View,
                                      overlayView: AlphaOverlayView?,
                                      bottomSheetBehavior: BottomSheetBehavior<View>,
                                      slideOffset: Float) {
        Timber.d("[onSlideChanged]")

        // BottomSheetBehavior reports 0 at collapsed and 1 at expanded, so the overlay darkens as
        // the sheet rises.
        overlayView?.setBackgroundAlphaPercent(slideOffset)
    }

    @CallSuper
    protected open fun handleCollapsed() {
        Timber.d("[handleCollapsed]")

        // A GONE overlay receives no taps, so its collapse listener is inactive while the sheet is
        // collapsed.
        _overlayView?.visibility = View.GONE

        onCollapsed()
    }

    protected abstract fun onCollapsed()

    @CallSuper
    protected open fun handleExpanding() {
        Timber.d("[handleExpanding]")

        _overlayView?.visibility = View.VISIBLE

        onExpanding()
    }

    protected abstract fun onExpanding()

    @SuppressLint("SwitchIntDef")
    protected open fun stateName(state: Int): String {
        Timber.d("[stateName]")

        return when(state) {
            STATE_COLLAPSED -> "collapsed"
            STATE_EXPANDED -> "expanded"
            STATE_HALF_EXPANDED -> "half_expanded"
            STATE_DRAGGING -> "dragging"
            STATE_SETTLING -> "setting"
            STATE_HIDDEN -> "hidden"
            else -> state.toString()
        }
    }

    private val callback = object: BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Timber.d("[onSlide]")

            // Events arriving after detach find these fields null and are dropped.
            val view = _bottomSheetView ?: return
            val behavior = _bottomSheetBehavior ?: return

            this@BottomSheetBlock.onSlideChanged(view,
                _overlayView,
                behavior,
                slideOffset)
        }

        override fun onStateChanged(bottomSheet: View, state: Int) {
            Timber.d("[onStateChanged] ${this@BottomSheetBlock.stateName(state)}")

            val view = _bottomSheetView ?: return
            val behavior = _bottomSheetBehavior ?: return

            this@BottomSheetBlock.onStateChanged(view,
                _overlayView,
                behavior,
                state)
        }
    }
}
