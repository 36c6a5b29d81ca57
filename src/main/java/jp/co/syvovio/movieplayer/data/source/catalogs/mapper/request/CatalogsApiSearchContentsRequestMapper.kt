/*
 * Builds each content search request as one Gson JsonObject and hands it to
 * CatalogsApiQueryContentsRequestMapper.toParams for the parameter map. The search overload makes
 * a bool query from range queries, "and"/"or" filter groups from key/value filters, and the sort
 * as an array of one-key objects. The episode overload always filters on the show content id. The
 * query overload passes the request's own JSON through. Apart from the Gson instance, no state is
 * kept between calls.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.mapper.request

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsEpisodeListRequest
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest
import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsSearchContentsRequest

/**
 * Search requests -> query parameters of the content search, in the form of the bool query
 * (query, filter, sort, limit, page; objects and arrays as JSON text). Parts a request leaves
 * null are not sent.
 */
class CatalogsApiSearchContentsRequestMapper {

    /**
     * Used by both the filter values and the episode sort, which Gson serialises as they stand.
     */
    private val gson = Gson()

    fun requestFrom(request: CatalogsSearchContentsRequest): MutableMap<String, Any> {
        val json = JsonObject()
        // An empty query or filter list is skipped just like null. An empty sortList still sends
        // an empty sort array.
        request.queryList?.takeIf { it.isNotEmpty() }?.let { json.add("query", query(it)) }
        request.filterList?.takeIf { it.isNotEmpty() }?.let { json.add("filter", filter(it)) }
        request.sortList?.let { list ->
            json.add("sort", sort(list.map { it.key to it.orderBy.getId() }))
        }
        request.limit?.let { json.addProperty("limit", it) }
        request.page?.let { json.addProperty("page", it) }
        return CatalogsApiQueryContentsRequestMapper.toParams(json)
    }

    /**
     * The episodes of a programme, by its show content id.
     */
    fun requestFrom(request: CatalogsEpisodeListRequest): MutableMap<String, Any> {
        // For show id "s1" the body starts as
        // {"filter":{"and":{"tv_episode_info.show_content_id":"s1"}}}.
        val json = JsonObject()
        json.add("filter", JsonObject().apply {
            add("and", JsonObject().apply {
                addProperty(SHOW_CONTENT_ID, request.showContentId)
            })
        })
        // Unlike the search overload, this serialises the sort object whole instead of rebuilding
        // it as key/order pairs.
        request.sort?.let { json.add("sort", gson.toJsonTree(it)) }
        request.limit?.let { json.addProperty("limit", it) }
        request.page?.let { json.addProperty("page", it) }
        return CatalogsApiQueryContentsRequestMapper.toParams(json)
    }

    fun requestFrom(request: CatalogsQueryContentsRequest): MutableMap<String, Any> =
        CatalogsApiQueryContentsRequestMapper.toParams(request.query.toJson())

    /**
     * Only MustRangeQuery items count and others are dropped. When none is left, bool still goes
     * out with an empty must array. A range on key "k" with gt 10 becomes
     * {"bool":{"must":[{"range":{"k":{"gt":10}}}]}}.
     */
    private fun query(list: List<CatalogsSearchContentsRequest.Query>): JsonObject {
        val must = JsonArray()
        list.forEach { item ->
            if (item is CatalogsSearchContentsRequest.MustRangeQuery) {
                val range = JsonObject().apply {
                    item.lt?.let { addProperty("lt", it) }
                    item.gt?.let { addProperty("gt", it) }
                    item.time_zone?.let { addProperty("time_zone", it) }
                }
                must.add(JsonObject().apply {
                    add("range", JsonObject().apply { add(item.key, range) })
                })
            }
        }
        return JsonObject().apply {
            add("bool", JsonObject().apply { add("must", must) })
        }
    }

    /**
     * {"and": {key: value, ...}, "or": {key: [values], ...}}
     */
    private fun filter(list: List<CatalogsSearchContentsRequest.Filter>): JsonObject {
        val json = JsonObject()
        list.forEach { item ->
            if (item is CatalogsSearchContentsRequest.KeyValueFilter<*>) {
                // The op group is created on first use and then reused. A second filter with the
                // same op and key replaces the first.
                val op = json.getAsJsonObject(item.op) ?: JsonObject().also { json.add(item.op, it) }
                op.add(item.key, gson.toJsonTree(item.value))
            }
        }
        return json
    }

    /**
     * The pair ("k", "asc") gives [{"k":{"order":"asc"}}], with one object per pair in list order.
     */
    private fun sort(list: List<Pair<String, String>>): JsonArray {
        val arr = JsonArray()
        list.forEach { (key, order) ->
            arr.add(JsonObject().apply {
                add(key, JsonObject().apply { addProperty("order", order) })
            })
        }
        return arr
    }

    companion object {
        private const val SHOW_CONTENT_ID = "tv_episode_info.show_content_id"
    }
}
