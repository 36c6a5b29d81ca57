/*
 * Wraps a list of clauses as {"bool": {occur: [...]}}. Clauses that share an occur key overwrite
 * each other, so only the last stays.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonObject

class BoolTerm(val clauses: List<Clause>) : Term {

    override fun toJson(): JsonObject {

        val json = JsonObject()

        clauses.forEach {
            json.add(it.key(), it.value())
        }

        return JsonObject().also {
            it.add("bool", json)
        }
    }
}
