/*
 * Declares a callback for a fragment reselected from bottom navigation.
 */
package jp.co.syvovio.movieplayer.feature.main

interface BottomNavigationFragment {
    fun onNavigateSelf(): Unit
}
