/*
 * Wraps a nullable list of playlists as one result.
 */
package jp.co.syvovio.movieplayer.model.catalogs.playlist

data class CatalogsPlaylistData(val playlist : List<CatalogsPlaylist>?)
