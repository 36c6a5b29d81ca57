package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * EpisodeBadge
 */
data class EpisodeBadge(
    val head: String?
) : Serializable
