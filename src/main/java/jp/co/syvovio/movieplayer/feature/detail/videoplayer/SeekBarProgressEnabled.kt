/*
 * Enables seek bar progress once a duration is known and no transition is active, with a null
 * transition counting as inactive.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object SeekBarProgressEnabled : (Long?, Boolean?) -> Boolean {
    override fun invoke(duration: Long?, transition: Boolean?): Boolean {
        return duration != null && transition != true
    }
}
