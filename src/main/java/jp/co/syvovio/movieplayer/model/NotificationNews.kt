/*
 * News item that checks publication at a given time and sorts newest publishStart first.
 */
package jp.co.syvovio.movieplayer.model

data class NotificationNews(
        val id: String?,
        val title: String,
        val content: String,
        val type: String?,
        val thumbnail: String?,
        val publishStart: Long,
        val publishEnd: Long?,
        val link: String?,
        var fresh: Boolean
) : Comparable<NotificationNews> {

    fun isPublished(timestamp: Long): Boolean {
        // Half-open window, null end meaning open-ended: with start 100 and end 200, 100 is
        // published but 200 is not.
        return timestamp >= publishStart && (publishEnd == null || timestamp < publishEnd)
    }

    override fun compareTo(other: NotificationNews): Int {
        // A negative difference means this started later and sorts first; equal starts fall back
        // to content order.
        return when (other.publishStart - publishStart) {
            in (Long.MIN_VALUE until 0) -> -1
            in (1..Long.MAX_VALUE) -> 1
            else -> content.compareTo(other.content)
        }
    }
}
