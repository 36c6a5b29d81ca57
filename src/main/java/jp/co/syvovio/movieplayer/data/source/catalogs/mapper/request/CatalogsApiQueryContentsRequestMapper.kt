package jp.co.syvovio.movieplayer.data.source.catalogs.mapper.request

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import jp.co.syvovio.movieplayer.model.catalogs.request.CatalogsQueryContentsRequest

/**
 * Bool query request -> query parameters of the content search: each part of the query (query,
 * filter, sort, limit, page) becomes one parameter, objects and arrays as JSON text.
 */
class CatalogsApiQueryContentsRequestMapper {

    fun requestFrom(request: CatalogsQueryContentsRequest): MutableMap<String, Any> =
        toParams(request.query.toJson())

    companion object {
        internal fun toParams(json: JsonObject): MutableMap<String, Any> {
            val params = LinkedHashMap<String, Any>()
            json.entrySet().forEach { (key, value) -> params[key] = toParam(value) }
            return params
        }

        private fun toParam(value: JsonElement): Any =
            if (value.isJsonPrimitive) value.asJsonPrimitive.let { if (it.isNumber) it.asNumber else it.asString } else value.toString()
    }
}
