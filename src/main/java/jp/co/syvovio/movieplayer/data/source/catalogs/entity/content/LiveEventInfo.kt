package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * LiveEventInfo
 */
data class LiveEventInfo(
    val start_date: String?,
    val end_date: String?
) : Serializable
