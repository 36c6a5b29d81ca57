/*
 * Wraps an optional type string in a Serializable value.
 */
package jp.co.syvovio.movieplayer.model.catalogs.content

import java.io.Serializable

data class ExtraInfo (val type: String?): Serializable
