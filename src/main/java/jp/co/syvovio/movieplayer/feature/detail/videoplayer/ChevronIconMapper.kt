/*
 * Maps a Boolean to a drawable resource id: true gives the chevron-right icon, false gives the
 * repeat icon, and null throws NoWhenBranchMatchedException.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.arch.core.util.Function

import jp.co.syvovio.movieplayer.R

import kotlin.NoWhenBranchMatchedException

class ChevronIconMapper : Function<Boolean?, Int> {

    override fun apply(input: Boolean?): Int {
        return when (input) {
            true -> R.drawable.icon_app_chevron_right
            false -> R.drawable.icon_repeat
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
