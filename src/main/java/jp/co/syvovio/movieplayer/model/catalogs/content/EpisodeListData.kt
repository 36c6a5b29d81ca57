/*
 * Holds one page of episodes, with every paging field optional and null by default.
 */
package jp.co.syvovio.movieplayer.model.catalogs.content

data class EpisodeListData(
        val contents: List<EpisodeData>,
        val page: Int? = null,
        val limit: Int? = null,
        val allItemCount: Int? = null,
        val lastPage: Int? = null,
        val count: Int? = null
)
