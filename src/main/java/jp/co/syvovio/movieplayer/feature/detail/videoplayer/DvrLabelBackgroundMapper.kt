/*
 * Picks the status label's background shape from a Boolean: the DVR shape for true and the live
 * shape for false. A null input throws instead of being mapped.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.arch.core.util.Function

import jp.co.syvovio.movieplayer.R

import kotlin.NoWhenBranchMatchedException

class DvrLabelBackgroundMapper : Function<Boolean?, Int> {

    override fun apply(input: Boolean?): Int {
        return when (input) {
            true -> R.drawable.shape_dvr_status_label_dvr
            false -> R.drawable.shape_dvr_status_label_live
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
