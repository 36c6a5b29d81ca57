/*
 * Returns pos divided by dur, capped at 1f, or null if either is null or dur ≤ 0; 30 and 120 give
 * 0.25.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import kotlin.jvm.functions.Function2
import kotlin.math.min

internal object ThumbnailPositionFunction : Function2<Long?, Long?, Float?> {
    override fun invoke(pos: Long?, dur: Long?): Float? {
        return if (pos != null && dur != null && dur > 0) min(pos.toFloat() / dur, 1f) else null
    }
}
