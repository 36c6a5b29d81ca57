/*
 * Accepts playlists either at the top-level "playlist" key or nested under "body", so readers may
 * need to check both nullable paths.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist

import com.squareup.moshi.Json

data class PlaylistResponse(
        @Json(name = "playlist")
        val playlist: List<Playlist>?,
        @Json(name = "body")
        val body: Body?
) {
    data class Body(
            @Json(name = "playlist")
            val playlist: List<Playlist>?
    )
}
