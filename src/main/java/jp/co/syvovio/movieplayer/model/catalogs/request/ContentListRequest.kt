/*
 * Holds paging and optional sort parameters for a contents list request keyed by refId.
 */
package jp.co.syvovio.movieplayer.model.catalogs.request

data class ContentListRequest(
    val refId: String,
    val page: Int? = null,
    val limit: Int? = null,
    val sort: List<Map<String, Any>>? = null
) {
    companion object {
        const val ASC = "asc"
        const val DESC = "desc"
    }
}
