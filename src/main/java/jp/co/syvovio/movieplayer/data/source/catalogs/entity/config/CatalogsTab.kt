package jp.co.syvovio.movieplayer.data.source.catalogs.entity.config

/**
 * One top tab; which ids it needs depends on type (show_case, play_list or search).
 */
data class CatalogsTab(
    val type: String?,
    val label: String,
    val show_case_id: String?,
    val is_home: Boolean?,
    val genre: String?,
    val play_list_id: String?,
    val search_query: String?
)
