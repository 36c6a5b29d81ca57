/*
 * Finds the nearest CustomToolbar2 by checking the fragment itself, then each parent fragment,
 * then its activity, returning null if none hosts one.
 */
@file:JvmName("CustomToolbarHostKt")

package jp.co.syvovio.movieplayer.feature.toolbar

import androidx.fragment.app.Fragment

/**
 * 自身から親方向にfragmentを辿り、見つからなければActivityからcustomToolbarHostを検索する
 */
fun Fragment.findCustomToolbar(): CustomToolbar2? {
    var p: Fragment? = this
    while (p != null) {
        if (p is CustomToolbarHost) {
            return p.customToolbar
        }
        p = p.parentFragment
    }
    return (activity as? CustomToolbarHost)?.customToolbar
}
