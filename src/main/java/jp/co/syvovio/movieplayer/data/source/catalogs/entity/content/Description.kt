/*
 * Wraps one nullable text value and is Serializable like the other content entities.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

data class Description(
    val value: String?
): Serializable
