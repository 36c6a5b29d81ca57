/*
 * Models one page of Content results with its paging counts and an error string; every field is
 * nullable.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

data class ContentResponse(
    val all_items_count: Int?,
    val count: Int?,
    val last_page: Int?,
    val limit: Int?,
    val page: Int?,
    val results: List<Content?>?,
    val error: String?
)
