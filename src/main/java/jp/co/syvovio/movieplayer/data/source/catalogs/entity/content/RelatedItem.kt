package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * RelatedItem
 */
data class RelatedItem(
    val related_content_id: String?,
    val type: String?
) : Serializable
