/*
 * swipeEnabled gates three touch entry points: interception, touch handling and the start of
 * nested scrolling. When it is false, each returns false before the superclass sees the event, so
 * no drag can start or continue. State changes set from code do not pass through these paths.
 */
package jp.co.syvovio.movieplayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheetBehavior whose dragging by touch can be switched off; expand and collapse from code
 * still work while it is locked.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    /**
     * This constructor lets layout XML name the behavior with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var swipeEnabled = true

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
            swipeEnabled && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
            swipeEnabled && super.onTouchEvent(parent, child, event)

    /**
     * Blocking nested scrolls stops a scrolling child inside the sheet from dragging it.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean =
            swipeEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
}
