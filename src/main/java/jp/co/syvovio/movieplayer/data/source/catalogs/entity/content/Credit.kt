/*
 * Pairs a role string with lists of Character and Name entries, all nullable.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.content

import java.io.Serializable

data class Credit(
    val character: List<Character?>?,
    val name: List<Name?>?,
    val role: String?
): Serializable
