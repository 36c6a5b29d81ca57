/*
 * Describes one playlist: its id, display name, publish status and window, and the Content entries
 * in catalogs.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.content.Content

data class Playlist(
    val catalogs: List<Content>?,
    val custom_data: CustomData?,
    val display_name: String?,
    val id: String?,
    val publish_end_at: Any?,
    val publish_start_at: Any?,
    val publish_status: String?
) {
    /**
     * Optional extra settings for a playlist: a type string and a link URL.
     */
    data class CustomData(
        val type: String?,
        val link_url: String?
    )
}
