/*
 * One field entry for a phrase match: Field("title", "cat") gives title -> {"query": "cat"}.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonObject

class Field(private val field: String, private val query: String) {
    fun key(): String = field

    fun value(): JsonObject {
        val json = JsonObject()
        json.addProperty("query", query)
        return json
    }
}
