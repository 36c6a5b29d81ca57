package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * MovieInfo
 */
data class MovieInfo(
    val duration: Long?
) : Serializable
