package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * Artwork
 */

data class Artwork(
    val countries_restricted_to: List<String>?,
    val height: Int?,
    val locales: List<String>?,
    val type: String?,
    val url: String?,
    val width: Int?
): Serializable
