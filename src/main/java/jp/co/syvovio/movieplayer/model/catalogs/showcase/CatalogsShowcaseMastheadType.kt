/*
 * Maps raw masthead type strings to enum constants, with Default as the fallback for strings that
 * match no known type.
 */
package jp.co.syvovio.movieplayer.model.catalogs.showcase

import java.io.Serializable

enum class CatalogsShowcaseMastheadType(val value: String) : Serializable {
    Url("url"),
    Playlist("playlist"),
    Default(""),
    ;

    companion object {

        fun of(rawValue: String?): CatalogsShowcaseMastheadType? {

            rawValue ?: return null

            // Only null input yields null; an unmatched string such as "banner" yields Default, as
            // does "".
            return values().firstOrNull { it.value == rawValue } ?: default
        }

        val default: CatalogsShowcaseMastheadType
            get() { return Default }
    }
}
