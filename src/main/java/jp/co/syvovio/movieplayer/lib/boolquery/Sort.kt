/*
 * Serializes sort keys as an array kept in list order, so [Term("date", DESC)] gives
 * [{"date":{"order":"desc"}}].
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class Sort(
        val terms: List<Term>
) : BoolElement {

    /**
     * This nested Term is unrelated to the top-level Term interface, and inside Sort the name Term
     * means this key and order pair.
     */
    class Term(val key: String, val orderBy: OrderBy)

    enum class OrderBy(val value: String) {
        ASC("asc"),
        DESC("desc")
    }

    override fun key(): String = "sort"

    override fun value(): JsonElement {
        val arr = JsonArray()
        terms.forEach {
            val order = JsonObject()
            order.addProperty("order", it.orderBy.value)

            val json = JsonObject()
            json.add(it.key, order)

            arr.add(json)
        }
        return arr
    }
}
