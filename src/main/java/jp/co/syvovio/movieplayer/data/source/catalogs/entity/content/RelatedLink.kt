package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * RelatedLink
 */
data class RelatedLink(
    val type: String?,
    val url: String?
) : Serializable
