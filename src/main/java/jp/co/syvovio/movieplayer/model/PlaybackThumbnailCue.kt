/*
 * Stores a thumbnail's time span and image url, with an optional grid layout. Cues sort by start
 * position, and match checks whether a playback position falls in the span.
 */
package jp.co.syvovio.movieplayer.model

class PlaybackThumbnailCue private constructor(
    val startPosition: Long,
    val endPosition: Long,
    val url: String,
    val mpf: MultiPictureFormat?,
) : Comparable<PlaybackThumbnailCue> {

    /**
     * Used when one image holds a grid of columns by rows thumbnails, each covering interval.
     */
    constructor(
        startPosition: Long,
        endPosition: Long,
        url: String,
        columns: Int,
        rows: Int,
        thumbnailWidth: Int,
        thumbnailHeight: Int,
        interval: Long,
    ) : this(
        startPosition = startPosition,
        endPosition = endPosition,
        url = url,
        mpf = MultiPictureFormat(columns, rows, thumbnailWidth, thumbnailHeight, interval),
    )

    constructor(
        startPosition: Long,
        endPosition: Long,
        url: String,
    ) : this(
        startPosition = startPosition,
        endPosition = endPosition,
        url = url,
        mpf = null,
    )

    override fun compareTo(other: PlaybackThumbnailCue): Int {
        return startPosition.compareTo(other.startPosition)
    }

    /**
     * Start is inclusive and end exclusive, so for cues 0..5000 and 5000..10000, position 5000
     * matches only the second.
     */
    fun match(position: Long): Boolean = position < endPosition && startPosition <= position
}
