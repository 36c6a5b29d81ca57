/*
 * Models a closed set of three topic tab variants, each with a label and a fixed TabType plus its
 * own showcase, playlist or search target. Being sealed, a when over it can cover every variant
 * without an else.
 */
package jp.co.syvovio.movieplayer.model.catalogs.toptopic

import java.io.Serializable

sealed interface CatalogsTopicTab : Serializable {

    val label: String
    val type: TabType

    data class Showcase(
        override val label: String,
        val showcaseId: String,
        val isHome: Boolean,
        val genre: String?
    ) : CatalogsTopicTab {

        /**
         * Declared in the body, so type stays out of equals, hashCode and copy.
         */
        override val type: TabType = TabType.SHOWCASE
    }

    data class Playlist(
        override val label: String,
        val playlistId: String,
    ) : CatalogsTopicTab {

        override val type: TabType = TabType.PLAYLIST
    }

    data class Search(
        override val label: String,
        val searchQuery: String,
    ) : CatalogsTopicTab {

        override val type: TabType = TabType.SEARCH
    }

    enum class TabType(val value: String) {
        SHOWCASE("show_case"),
        PLAYLIST("play_list"),
        SEARCH("search")
    }
}
