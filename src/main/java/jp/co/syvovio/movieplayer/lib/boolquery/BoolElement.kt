/*
 * A named JSON member: key() gives the name and value() the content.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonElement

interface BoolElement {
    fun key(): String
    fun value(): JsonElement
}
