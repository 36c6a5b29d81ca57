package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * Rating
 */
data class Rating(
    val system: String?,
    val value: String?
) : Serializable
