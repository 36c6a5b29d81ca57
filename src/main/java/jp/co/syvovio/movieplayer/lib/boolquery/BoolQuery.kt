/*
 * Assembles the top-level request object from a required Query plus optional filter, sort, limit
 * and page parts, each added under its own key.
 */
package jp.co.syvovio.movieplayer.lib.boolquery

import com.google.gson.JsonObject

class BoolQuery(
        val query: Query,
        val filter: Filter? = null,
        val sort: Sort? = null,
        val limit: Limit? = null,
        val page: Page? = null
) {
    fun toJson(): JsonObject {

        val json = JsonObject()

        json.add(query.key(), query.value())

        // A null part is left out entirely rather than written as JSON null.
        if (filter != null) json.add(filter.key(), filter.value())
        if (sort != null) json.add(sort.key(), sort.value())
        if (limit != null) json.add(limit.key(), limit.value())
        if (page != null) json.add(page.key(), page.value())

        return json
    }
}
