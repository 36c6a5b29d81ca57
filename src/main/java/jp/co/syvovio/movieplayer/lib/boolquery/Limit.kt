/*
 * Writes the limit as a bare JSON number under "limit", so Limit(20) gives 20.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

class Limit(
        val limit: Int
) : BoolElement {
    override fun key(): String = "limit"
    override fun value(): JsonElement = JsonPrimitive(limit)
}
