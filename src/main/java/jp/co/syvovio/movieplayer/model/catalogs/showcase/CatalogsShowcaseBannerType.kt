/*
 * Maps raw banner type strings to enum constants; of gives null for null input or any string that
 * matches no constant's value.
 */
package jp.co.syvovio.movieplayer.model.catalogs.showcase

import java.io.Serializable

enum class CatalogsShowcaseBannerType(val value: String) : Serializable {
    Program("program"),
    Playlist("playlist"),
    Url("url"),
    Episode("episode"),
    ;

    companion object {

        fun of(rawValue: String?): CatalogsShowcaseBannerType? {

            rawValue ?: return null

            return values().firstOrNull { it.value == rawValue }
        }
    }
}
