/*
 * Describes one playlist with its episodes, display and publishing fields, and a kind that
 * defaults to NORMAL.
 */
package jp.co.syvovio.movieplayer.model.catalogs.playlist

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist.Playlist
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData

data class CatalogsPlaylist(
        var catalogs: List<EpisodeData>?,
        val custom_data: Playlist.CustomData?,
        val display_name: String?,
        val id: String?,
        val publish_end_at: Any?,
        val publish_start_at: Any?,
        val publish_status: String?,
        val playlistType :  PlaylistType = PlaylistType.NORMAL,
        var hasMoreData : Boolean = false
) {
    /**
     * Lists the playlist kinds, each with a numeric id and a string value.
     */
    enum class PlaylistType(val id :Int,val value : String){
        NORMAL(0,"normal"),
        MASTHEAD(1,"masthead"),
        RANKING(2,"ranking"),
    }
}
