/*
 * Maps a Boolean to a dot drawable id, gray for true and red for false; a null input throws
 * NoWhenBranchMatchedException instead of falling back to a default.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.arch.core.util.Function

import jp.co.syvovio.movieplayer.R

import kotlin.NoWhenBranchMatchedException

class DotIconMapper : Function<Boolean?, Int> {

    override fun apply(input: Boolean?): Int {
        return when (input) {
            true -> R.drawable.dot_gray_8
            false -> R.drawable.dot_red_8
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
