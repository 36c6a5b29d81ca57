/*
 * Lists the selectable video quality settings, each with an id, an optional bitrate window and a
 * display string resource; LIST fixes the menu order with AUTO first.
 */
package jp.co.syvovio.movieplayer.model

import androidx.annotation.StringRes
import jp.co.syvovio.movieplayer.R

enum class PlaybackQuality(
    val id: String,
    val maxBitrate: Int = Int.MAX_VALUE,
    val minBitrate: Int = 0,
    @param:StringRes val stringId: Int,
) {
    AUTO(
        id = "auto",
        stringId = R.string.setting_video_auto,
    ),
    HIGH(
        id = "high",
        minBitrate = 1300000,
        stringId = R.string.setting_video_high,
    ),
    /**
     * MIDDLE's bounds equal HIGH's minimum and LOW's maximum, so the three windows meet at 1300000
     * and 1000000.
     */
    MIDDLE(
        id = "middle",
        maxBitrate = 1300000,
        minBitrate = 1000000,
        stringId = R.string.setting_video_middle,
    ),
    LOW(
        id = "low",
        maxBitrate = 1000000,
        stringId = R.string.setting_video_low,
    );

    companion object {
        val DEFAULT: PlaybackQuality = AUTO
        val LIST: List<PlaybackQuality> = listOf(DEFAULT, HIGH, MIDDLE, LOW)

        /**
         * Matching is exact, so an unknown or differently cased id returns null.
         */
        fun byId(id: String): PlaybackQuality? {
            return entries.find { it.id == id }
        }
    }
}
