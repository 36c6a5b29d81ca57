/*
 * Emits {"or": {key: [values]}} under the "filter" member. For example, key "genre" with ["a","b"]
 * yields {"or":{"genre":["a","b"]}}, and an empty list yields an empty array.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Filter(
        val key: String,
        val values: List<String>
) : BoolElement {

    override fun key(): String = "filter"

    override fun value(): JsonElement {
        val arr = JsonArray()
        values.forEach { arr.add(it) }

        val json = JsonObject()
        json.add(key, arr)

        return JsonObject().also {
            it.add("or", json)
        }
    }
}
