/*
 * Turns the config's tab list into topic tabs, keeping only tabs whose type is known and whose
 * type-specific fields are present. mapToCatalogsTab picks a Showcase, Playlist or Search tab by
 * comparing the type string with the enum values. If a required field is null, it logs an error
 * and returns null, and invoke drops those nulls while keeping the order of the rest.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.CatalogsConfig
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.config.CatalogsTab
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicData
import jp.co.syvovio.movieplayer.model.catalogs.toptopic.CatalogsTopicTab

import timber.log.Timber

/**
 * TOPICJSON→TOPIC マッパー
 */
class CatalogsTopicDataMapper : (CatalogsConfig) -> CatalogsTopicData {

    override fun invoke(config: CatalogsConfig): CatalogsTopicData {
        Timber.d("[invoke]")
        val tabs = config.tabs.mapNotNull { item -> mapToCatalogsTab(item) }
        return CatalogsTopicData(tabs)
    }

    private fun mapToCatalogsTab(tab: CatalogsTab): CatalogsTopicTab? {
        Timber.d("[mapToCatalogsTab]")
        val type = tab.type

        // A showcase tab needs both show_case_id and is_home. The genre is passed through
        // unchecked.
        if (type == CatalogsTopicTab.TabType.SHOWCASE.value) {
            val showCaseId = tab.show_case_id ?: run {
                Timber.e("show_case: show_case_id is null: $tab")
                return null
            }
            val isHome = tab.is_home ?: run {
                Timber.e("show_case: is_home is null: $tab")
                return null
            }
            return CatalogsTopicTab.Showcase(tab.label, showCaseId, isHome, tab.genre)
        } else if (type == CatalogsTopicTab.TabType.PLAYLIST.value) {
            val playListId = tab.play_list_id ?: run {
                Timber.e("play_list: play_list_id is null: $tab")
                return null
            }
            return CatalogsTopicTab.Playlist(tab.label, playListId)
        } else if (type == CatalogsTopicTab.TabType.SEARCH.value) {
            val searchQuery = tab.search_query ?: run {
                Timber.e("search: query is null: $tab")
                return null
            }
            return CatalogsTopicTab.Search(tab.label, searchQuery)
        }
        // Reached when the type matches none of the three enum values. The tab is then logged and
        // discarded.
        Timber.e("unknown type: ${tab.type}")
        return null
    }
}
