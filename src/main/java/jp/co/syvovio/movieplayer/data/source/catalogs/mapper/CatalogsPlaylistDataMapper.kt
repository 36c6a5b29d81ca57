/*
 * Maps a playlist response into playlist models, converting every catalog with no count limit.
 * invoke reads the top-level playlist list, else the one inside body, else none. It hands each
 * entry to mapPlaylist, which the showcase mapper also calls directly for single playlists.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist.Playlist
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist.PlaylistResponse
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylist
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylistData

import timber.log.Timber

/**
 * プレイリストJSON→プレイリスト マッパー
 */
class CatalogsPlaylistDataMapper internal constructor(
    private val contentDataMapper: CatalogsContentDataMapper
) : (PlaylistResponse) -> CatalogsPlaylistData {

    override fun invoke(response: PlaylistResponse): CatalogsPlaylistData {
        Timber.d("[invoke]")
        val playlist = response.playlist ?: response.body?.playlist ?: listOf()
        return playlist.map { item -> mapPlaylist(item) }.run { CatalogsPlaylistData(this) }
    }

    // 再生リストの項目をマッピングする
    fun mapPlaylist(playlist: Playlist): CatalogsPlaylist {
        Timber.d("[mapPlaylist]")
        // Catalogs the content mapper returns null for are dropped, and null catalogs give an
        // empty list.
        val episodes = playlist.catalogs?.mapNotNull(contentDataMapper::invoke).orEmpty()
        // Each kept episode is tagged with the playlist's display name after mapping. With no
        // display name, the episodes are left untagged.
        episodes.forEach { data ->
            playlist.display_name?.let { data.setPlaylistLabel1(it) }
        }
        return CatalogsPlaylist(
            episodes,
            playlist.custom_data,
            playlist.display_name,
            playlist.id,
            playlist.publish_end_at,
            playlist.publish_start_at,
            playlist.publish_status,
            getPlayListType(playlist.custom_data)
        )
    }

    // プレイリストタイプの取得
    private fun getPlayListType(customData: Playlist.CustomData?): CatalogsPlaylist.PlaylistType {
        // Any type other than the MASTHEAD or RANKING value, including a missing customData,
        // yields NORMAL.
        Timber.d("[getPlayListType]")
        val type = customData?.type
        return when {
            type == CatalogsPlaylist.PlaylistType.MASTHEAD.value -> CatalogsPlaylist.PlaylistType.MASTHEAD
            type == CatalogsPlaylist.PlaylistType.RANKING.value -> CatalogsPlaylist.PlaylistType.RANKING
            else -> CatalogsPlaylist.PlaylistType.NORMAL
        }
    }
}
