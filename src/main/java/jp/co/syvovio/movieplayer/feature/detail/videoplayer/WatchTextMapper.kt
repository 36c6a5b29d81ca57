/*
 * Maps a Boolean to a watch string resource id: true gives the live text and false the DVR text; a
 * null input throws NoWhenBranchMatchedException.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.arch.core.util.Function

import jp.co.syvovio.movieplayer.R

import kotlin.NoWhenBranchMatchedException

class WatchTextMapper : Function<Boolean?, Int> {

    override fun apply(input: Boolean?): Int {
        return when (input) {
            true -> R.string.watch_live
            false -> R.string.watch_dvr
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
