package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * TvEpisodeInfo
 */
data class TvEpisodeInfo(
    val episode_number: Int?,
    val season_number: Int?,
    val show_content_id: String?,
    val original_air_date: String?,
    val duration: Long?
) : Serializable
