/*
 * Two-value state of the player controls, either hidden or shown.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

enum class ControlUIState {
    HIDDEN,
    SHOW
}
