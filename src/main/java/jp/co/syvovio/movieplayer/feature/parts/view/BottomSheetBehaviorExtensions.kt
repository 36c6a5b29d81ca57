/*
 * Kotlin shortcuts on BottomSheetBehavior that test for or request the fully collapsed and fully
 * expanded states through its state property; dragging, settling and other states count as
 * neither.
 */
package jp.co.syvovio.movieplayer.feature.parts.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED

fun <V : View> BottomSheetBehavior<V>.isCollapsed() = state == STATE_COLLAPSED

fun <V : View> BottomSheetBehavior<V>.isExpanded() = state == STATE_EXPANDED

fun <V : View> BottomSheetBehavior<V>.collapse() {
    state = STATE_COLLAPSED
}

fun <V : View> BottomSheetBehavior<V>.expand() {
    state = STATE_EXPANDED
}
