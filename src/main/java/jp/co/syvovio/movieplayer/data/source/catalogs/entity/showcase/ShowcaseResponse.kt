package jp.co.syvovio.movieplayer.data.source.catalogs.entity.showcase

import com.squareup.moshi.Json

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.playlist.Playlist

/**
 * ショーケースAPIレスポンス
 *
 * @property showcase ショーケース
 * @property playlists プレイリスト
 * @property body ボディ
 */
data class ShowcaseResponse(
    @Json(name = "showcase")
    val showcase: Showcase?,
    @Json(name = "playlists")
    val playlists: List<Playlist>?,
    @Json(name = "body")
    val body: Body?,
) {

    /**
     * Same showcase and playlists pair as the top level, nested under "body". Every field is
     * nullable, so either place may be empty or missing.
     */
    data class Body(
        @Json(name = "showcase")
        val showcase: Showcase?,
        @Json(name = "playlists")
        val playlists: List<Playlist>?,
    )

    /**
     * ショーケース
     *
     * @property display_name 表示名
     * @property uuid uuid
     */
    data class Showcase(
        @Json(name = "display_name")
        val display_name: String?,
        @Json(name = "uuid")
        val uuid: String?,
    )
}
