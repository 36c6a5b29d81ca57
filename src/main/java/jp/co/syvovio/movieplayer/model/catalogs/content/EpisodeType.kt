/*
 * Gives each episode kind a numeric id, a string value, playback and live flags, and optional
 * scheme and share names.
 */
package jp.co.syvovio.movieplayer.model.catalogs.content

enum class EpisodeType(val id: Int, val value: String, val hasPlayback: Boolean, val isLive: Boolean, val scheme: String?, val share: String?) {

    PROGRAM(1, "tv_show", false, false, "program", "program"),
    EPISODE(2, "tv_episode", true, false, "episode", "episode"),
    MUSIC_EVENT(11, "music_event", true, true, "music_event", null),
    SPORTS_EVENT(12, "sports_event", true, true, "sports_event", null),
    LIVE_EVENT(13, "live_event", true, true, "live_event", null),
    EXTRA_EVENT(14, "extra_event", true, true, "extra_event", null),

    EXTRA(15, "extra", true, false, null, "episode"),

    MORE_DATA(100, "more_data", false, false, null, null);

    companion object {
        /**
         * Returns the first constant whose value matches exactly, or null when none does.
         */
        fun byValue(value: String): EpisodeType? = EpisodeType.values().find { it.value == value}
        /**
         * Only constants with a non-null scheme can match, so EXTRA and MORE_DATA are never
         * returned here.
         */
        fun byScheme(scheme: String): EpisodeType? = EpisodeType.values().find { it.scheme == scheme}
    }
}
