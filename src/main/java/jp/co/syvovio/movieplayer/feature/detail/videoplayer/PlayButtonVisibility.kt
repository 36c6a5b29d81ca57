/*
 * Shows the play button only when not playing and not in transition, and a null transition throws.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object PlayButtonVisibility : (Boolean, Boolean?) -> Boolean {
    override fun invoke(isPlaying: Boolean, transition: Boolean?): Boolean {
        return !isPlaying && !transition!!
    }
}
