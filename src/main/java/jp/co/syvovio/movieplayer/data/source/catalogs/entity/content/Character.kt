package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * Character
 */

data class Character(
    val character_name: String?,
    val image_url: String?,
    val is_phonetic: Boolean?,
    val locale: String?
) : Serializable
