/*
 * Reports the ad frame as visible only when both ad flags are true.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object AdFrameVisibleCombiner : (Boolean, Boolean) -> Boolean {
    override fun invoke(adExec: Boolean, adMode: Boolean): Boolean {
        return adExec && adMode
    }
}
