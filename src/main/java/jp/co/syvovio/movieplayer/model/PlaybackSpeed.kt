/*
 * Fixed playback speeds pairing a multiplier with its label; the private constructor leaves LIST
 * as the only instances.
 */
package jp.co.syvovio.movieplayer.model

class PlaybackSpeed private constructor(
    val value: Float,
    val text: String,
) {
    companion object {
        /**
         * Position in LIST of the x1.0 entry.
         */
        const val START_INDEX = 1

        val LIST: List<PlaybackSpeed> = listOf(
            PlaybackSpeed(0.75f, "x0.75"),
            PlaybackSpeed(1.0f, "x1.0"),
            PlaybackSpeed(1.25f, "x1.25"),
            PlaybackSpeed(1.5f, "x1.5"),
            PlaybackSpeed(1.75f, "x1.75"),
        )
    }

    override fun toString(): String {
        return text
    }
}
