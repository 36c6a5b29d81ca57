/*
 * Holds the text Moshi maps from a JSON object's "error" key, left null when absent.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.error

import com.squareup.moshi.Json

class CatalogsApiError(
        @Json(name = "error")
        val error: String?
)
