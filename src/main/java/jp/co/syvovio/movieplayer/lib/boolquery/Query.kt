/*
 * Builds the required "query" member: each clause adds its occur array inside a "bool" object, and
 * then minimum_should_match and boost are added when they are set.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Query(
        val clauses: List<Clause>,
        val minimum_should_match: Int? = null,
        val boost: Int? = null
) : BoolElement {

    override fun key(): String = "query"

    override fun value(): JsonElement {

        val json = JsonObject()

        // Clauses with the same occur key replace one another, so the last one is kept.
        clauses.forEach {
            json.add(it.key(), it.value())
        }

        if (minimum_should_match != null) json.addProperty("minimum_should_match", minimum_should_match)
        if (boost != null) json.addProperty("boost", boost)

        return JsonObject().also {
            it.add("bool", json)
        }
    }
}
