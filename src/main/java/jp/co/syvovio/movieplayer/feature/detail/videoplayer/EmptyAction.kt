/*
 * Takes no arguments and has no effect, so it fits wherever a () -> Unit is required.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

// 何もしない
internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
