/*
 * Maps a playlist response into playlist models, keeping at most threshold episodes per playlist
 * (10 by default) and recording whether catalogs were left unmapped. invoke takes the top-level
 * playlist list, falling back to the one inside body, and sends each item to mapPlaylist.
 * mapPlaylist converts catalogs in order through the injected content mapper, tags each accepted
 * episode with the playlist's display name, and stops at the threshold. getPlayListType then
 * derives the type from the custom data.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist.Playlist
import jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist.PlaylistResponse
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylist
import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylistData

import timber.log.Timber

/**
 * プレイリストJSON→プレイリスト マッパー（件数指定あり）
 */
class CatalogsPlaylistDataLimitedMapper internal constructor(
    private val contentDataMapper: CatalogsContentDataMapper,
    private val threshold: Int = 10
) : (PlaylistResponse) -> CatalogsPlaylistData {

    override fun invoke(response: PlaylistResponse): CatalogsPlaylistData {
        Timber.d("[invoke]")
        // The top-level list wins. If both it and body's list are null, the result holds no
        // playlists.
        val playlist = response.playlist ?: response.body?.playlist ?: listOf()
        return playlist.map { item -> mapPlaylist(item) }.run { CatalogsPlaylistData(this) }
    }

    fun mapPlaylist(playlist: Playlist): CatalogsPlaylist {
        Timber.d("[mapPlaylist]")
        val list = playlist.catalogs
        var hasMore = false

        val episodes = list?.let { ls ->
            val eps = arrayListOf<EpisodeData>()
            var adds = 0
            // Catalogs that the content mapper turns into null are skipped and don't count toward
            // the threshold. For example, with threshold 10 and nulls at indices 3 and 5, the loop
            // stops after index 11. A threshold of 0 or less ends the loop after the first
            // catalog.
            for (i in ls.indices) {
                val data = contentDataMapper(ls[i])
                if (data != null) {
                    eps.add(data)
                    adds++
                    playlist.display_name?.let { data.setPlaylistLabel1(it) }
                }

                // Stop once threshold episodes are accepted. hasMore is true when catalogs remain
                // after the current index, so with threshold 10 and 15 catalogs it is true; if the
                // loop ends before reaching threshold, it stays false.
                if (threshold <= adds) {
                    // マッピングは完了しているが以降も要素が含まれている
                    hasMore = i < ls.size - 1
                    break
                }
            }

            eps.toList()
        }

        return CatalogsPlaylist(
            episodes.orEmpty(),
            playlist.custom_data,
            playlist.display_name,
            playlist.id,
            playlist.publish_end_at,
            playlist.publish_start_at,
            playlist.publish_status,
            getPlayListType(playlist.custom_data),
            hasMore
        )
    }

    /**
     * A missing customData, or a type matching neither the MASTHEAD nor the RANKING value, falls
     * back to NORMAL.
     */
    private fun getPlayListType(customData: Playlist.CustomData?): CatalogsPlaylist.PlaylistType {
        Timber.d("[getPlayListType]")
        val type = customData?.type
        return when {
            type == CatalogsPlaylist.PlaylistType.MASTHEAD.value -> CatalogsPlaylist.PlaylistType.MASTHEAD
            type == CatalogsPlaylist.PlaylistType.RANKING.value -> CatalogsPlaylist.PlaylistType.RANKING
            else -> CatalogsPlaylist.PlaylistType.NORMAL
        }
    }
}
