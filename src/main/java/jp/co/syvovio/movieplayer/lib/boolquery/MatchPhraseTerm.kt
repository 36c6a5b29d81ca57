/*
 * Wraps one or more fields as {"match_phrase": {field: {"query": ...}}}, and the single-field
 * constructor builds a one-element list. Fields with the same name overwrite each other, so the
 * last one wins.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonObject

/*
    match_phrase 指定されたすべての語句を含んでいるかどうかをマッチング
 */
class MatchPhraseTerm(private val fields: List<Field>) : Term {
    constructor(field: Field) : this(listOf(field))

    override fun toJson(): JsonObject {
        val json = JsonObject()
        fields.forEach { json.add(it.key(), it.value()) }

        return JsonObject().also {
            it.add("match_phrase", json)
        }
    }
}
