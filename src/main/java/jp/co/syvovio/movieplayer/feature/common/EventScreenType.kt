/*
 * Maps screen types to the string keys sent with events, and back again. getEventParam replaces
 * the key for four screens. keyOf and keyOfOrNull both search values() in order for a matching key
 * and differ only in what they return when nothing matches.
 */
package jp.co.syvovio.movieplayer.feature.common

/**
 * 画面の表示タイプ。
 *
 * @property key イベントに送る値
 */
enum class EventScreenType(val key: String) {
    Splash("splash"),
    Home("home"),
    Calendar("calendar"),
    Ranking("raking"),
    UserHistory("user_history"),
    ProgramList("program_list"),
    Search("search"),
    Program("program"),
    EpisodeDetail("episode_detail"),
    Deeplink("deeplink"),
    Playlist("playlist"),
    Unknown("");

    val isSplash: Boolean
        get() = this == Splash

    /**
     * イベントで使用するパラメータ
     *
     * @return String
     */
    fun getEventParam(contentId: String?) = when (this) {
        Calendar -> "weekday"
        UserHistory -> "viewing"
        Search -> "search"
        // A null contentId gives just the prefix "episode_detail_", while "abc" gives
        // "episode_detail_abc".
        EpisodeDetail -> "episode_detail_${contentId ?: ""}"
        else -> key
    }

    companion object {
        fun keyOfOrNull(key: String?): EventScreenType? =
            EventScreenType.values().firstOrNull { it.key == key }

        fun keyOf(key: String?, defaultValue: EventScreenType = Unknown): EventScreenType =
            EventScreenType.values().firstOrNull { it.key == key }
                ?: defaultValue
    }
}
