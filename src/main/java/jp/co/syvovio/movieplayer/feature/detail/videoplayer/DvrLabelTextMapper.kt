/*
 * Gives the string resource id for the status label text, the DVR text for true and the live text
 * for false; a null input throws NoWhenBranchMatchedException.
 */
package jp.co.syvovio.movieplayer.feature.detail.videoplayer

import androidx.arch.core.util.Function

import jp.co.syvovio.movieplayer.R

import kotlin.NoWhenBranchMatchedException

class DvrLabelTextMapper : Function<Boolean?, Int> {

    override fun apply(input: Boolean?): Int {
        return when (input) {
            true -> R.string.dvr_status_label_dvr
            false -> R.string.dvr_status_label_live
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
