/*
 * Holds series-level metadata for one catalog content item, with every field nullable; being
 * Serializable, it also needs serializable RelatedItem elements when written whole.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

data class TvShowInfo(
        val networks: List<String>?,
        val original_finale_date: String?,
        val original_premiere_date: String?,
        val production_country: String?,
        val type: String?,
        val related_items: List<RelatedItem>?
) : Serializable
