/*
 * Wraps an integer bitrate and provides named presets.
 */
package jp.co.syvovio.movieplayer.model

class PlaybackBitrate(val value: Int) {

    companion object {

        val LOWEST = PlaybackBitrate(400_000)

        val MIDDLE = PlaybackBitrate(1_500_000)

        val STANDARD = PlaybackBitrate(2_400_000)

        /**
         * Six presets in ascending order, reusing the named instances; without an equals override,
         * comparisons use identity.
         */
        val LIST = arrayOf(
                LOWEST,
                PlaybackBitrate(600_000),
                PlaybackBitrate(900_000),
                MIDDLE,
                STANDARD,
                PlaybackBitrate(4_800_000),
        )
    }

    /**
     * Prints only the number, e.g. "1500000" for MIDDLE.
     */
    override fun toString(): String{
        return value.toString()
    }

}
