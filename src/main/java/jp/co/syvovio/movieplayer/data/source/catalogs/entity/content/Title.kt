package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * Title
 */
data class Title(
    val value: String?,
    val type: String?,
    val locale: String?
) : Serializable
