package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

/**
 * TextTrack
 */
data class TextTrack(
    val kind: String?,
    val srclang: String?,
    val label: String?
) : Serializable
