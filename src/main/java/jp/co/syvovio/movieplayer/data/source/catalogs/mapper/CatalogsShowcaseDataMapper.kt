/*
 * Maps a showcase response into showcase data. Its playlists are taken from the top level, else
 * from body, else none, and each one runs through the playlist mapper's mapPlaylist, so showcase
 * playlists get the same unlimited episode mapping and type detection.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.showcase.ShowcaseResponse
import jp.co.syvovio.movieplayer.model.catalogs.showcase.CatalogsShowcaseData

import timber.log.Timber

/**
 * ショーケースJSON→ショーケース マッパー
 */
class CatalogsShowcaseDataMapper(
    private val playlistDataMapper: CatalogsPlaylistDataMapper
) : (ShowcaseResponse) -> CatalogsShowcaseData {

    override fun invoke(response: ShowcaseResponse): CatalogsShowcaseData {
        Timber.d("[invoke]")
        val playlists = response.playlists ?: response.body?.playlists ?: listOf()
        val showcases = playlists.map { item -> playlistDataMapper.mapPlaylist(item) }
        return CatalogsShowcaseData(showcases)
    }
}
