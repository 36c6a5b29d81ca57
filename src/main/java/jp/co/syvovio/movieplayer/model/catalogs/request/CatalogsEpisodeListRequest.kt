/*
 * Holds the parameters for requesting one show's episode list; page, limit and sort stay null
 * unless the caller sets them.
 */
package jp.co.syvovio.movieplayer.model.catalogs.request

data class CatalogsEpisodeListRequest(
    val showContentId: String,
    val page: Int? = null,
    val limit: Int? = null,
    val sort: List<Map<String, Any>>? = null
) {

    /**
     * sortQuery builds a one-entry sort list keyed on the episode-number field, e.g.
     * sortQuery(DESC) gives [{tv_episode_info.episode_number: {order: desc}}].
     */
    companion object {

        /**
         * 昇順
         */
        const val ASC = "asc"

        /**
         * 降順
         */
        const val DESC = "desc"

        /**
         * 話数でソートするクエリ
         */
        fun sortQuery(order: String = ASC): List<Map<String, Any>> = listOf(
            mapOf("tv_episode_info.episode_number" to mapOf("order" to order))
        )
    }
}
