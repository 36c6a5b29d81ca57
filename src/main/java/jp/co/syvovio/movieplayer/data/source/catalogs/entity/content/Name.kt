package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * Name
 */
data class Name(
    val value: String?,
    val is_phonetic: Boolean?,
    val locale: String?
) : Serializable
