/*
 * Converts progress to Int and ignores seeking. A null progress throws, and toInt keeps only the
 * low 32 bits of the Long.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

internal object SeekBarProgressValue : (Long?, Boolean?) -> Int {
    override fun invoke(progress: Long?, seeking: Boolean?): Int {
        return requireNotNull(progress).toInt()
    }
}
