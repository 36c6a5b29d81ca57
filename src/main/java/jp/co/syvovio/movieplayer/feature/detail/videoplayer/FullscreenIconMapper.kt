/*
 * Chooses the fullscreen button drawable from a Boolean: true yields the fullscreen-off icon and
 * false the fullscreen-on icon. A null input throws NoWhenBranchMatchedException.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.arch.core.util.Function

import jp.co.syvovio.movieplayer.R

import kotlin.NoWhenBranchMatchedException

class FullscreenIconMapper : Function<Boolean?, Int> {

    override fun apply(input: Boolean?): Int {
        return when (input) {
            true -> R.drawable.ic_player_fullscreen_off
            false -> R.drawable.ic_player_fullscreen_on
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
