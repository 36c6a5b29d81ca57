/*
 * Holds an immutable snapshot of a showcase for display, with a builder for making changed copies.
 * buildUpon copies all five fields into a Builder, callers set what differs, and build creates a
 * new instance.
 */
package jp.co.syvovio.movieplayer.feature.catalog.home

import jp.co.syvovio.movieplayer.feature.parts.adapter.PagingInfo
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeData
import jp.co.syvovio.movieplayer.model.catalogs.showcase.CatalogsShowcaseData

import timber.log.Timber

class CatalogShowcaseViewData private constructor(
    val isHome: Boolean,
    val showcaseData: CatalogsShowcaseData,
    val isNew: Boolean,
    val updatedPlaylistIndexes: List<Int>?,
    val alterInfo: PagingInfo<EpisodeData>?
) {

    fun buildUpon() = Builder(isHome, showcaseData, isNew, updatedPlaylistIndexes, alterInfo)

    /**
     * updatedPlaylistIndexes has no default, so every Builder construction must pass it, even as
     * null.
     */
    class Builder(
        var isHome: Boolean? = null,
        var showcaseData: CatalogsShowcaseData? = null,
        var isNew: Boolean = true,
        var updatedPlaylistIndexes: List<Int>?,
        var alterInfo: PagingInfo<EpisodeData>? = null
    ) {
        // Throws IllegalArgumentException if isHome or showcaseData is still null.
        fun build(): CatalogShowcaseViewData {
            Timber.d("[build]")
            return CatalogShowcaseViewData(
                requireNotNull(isHome),
                requireNotNull(showcaseData),
                isNew,
                updatedPlaylistIndexes,
                alterInfo
            )
        }
    }
}
