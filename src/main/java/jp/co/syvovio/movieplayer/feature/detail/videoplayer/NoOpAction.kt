/*
 * An action that does nothing, for callbacks that need no response.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing.
    }
}
