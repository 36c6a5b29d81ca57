/*
 * Tracks whether the system bars are currently hidden or shown.
 */
package jp.co.syvovio.movieplayer.feature.videoplayer

enum class SystemUIState {
    HIDDEN, SHOW
}
