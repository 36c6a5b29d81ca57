/*
 * Converts a nullable Long to Int, giving 0 for null; toInt keeps only the low 32 bits.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.arch.core.util.Function

class LongToIntMapper : Function<Long?, Int> {

    override fun apply(input: Long?): Int {
        return input?.toInt() ?: 0
    }
}
