/*
 * Base for one-key terms: SimpleTerm("term", "id", "5") serializes to {"term": {"id": "5"}}, and
 * the value is always written as a string.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonObject

abstract class SimpleTerm(
    val term: String,
    val key: String,
    val value: String
) : Term {

    override fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty(key, value)

        return JsonObject().also {
            it.add(term, json)
        }
    }
}
