/*
 * Holds a showcase's playlists; the list itself may be null.
 */
package jp.co.syvovio.movieplayer.model.catalogs.showcase

import jp.co.syvovio.movieplayer.model.catalogs.playlist.CatalogsPlaylist

data class CatalogsShowcaseData(
    val playlists: List<CatalogsPlaylist>?
)
