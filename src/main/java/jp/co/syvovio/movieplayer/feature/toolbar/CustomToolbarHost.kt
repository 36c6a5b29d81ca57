/*
 * Implemented by a fragment or activity that owns the shared toolbar.
 */
package jp.co.syvovio.movieplayer.feature.toolbar

interface CustomToolbarHost {
    val customToolbar: CustomToolbar2
}
