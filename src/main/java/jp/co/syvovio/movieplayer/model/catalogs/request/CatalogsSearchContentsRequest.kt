/*
 * Describes a catalog search request as optional paging plus lists of query, filter and sort
 * entries. Query and Filter are empty marker interfaces, so these lists accept any implementing
 * class, such as MustRangeQuery or the key-value filters below.
 */
package jp.co.syvovio.movieplayer.model.catalogs.request

class CatalogsSearchContentsRequest(
    val page: Int? = null,
    val limit: Int? = null,
    val queryList: List<Query>? = null,
    val filterList: List<Filter>? = null,
    val sortList: List<Sort>? = null
) {

    interface Query

    interface Filter

    class Sort constructor(
        val key: String,
        val orderBy: OrderBy
    ) {
        enum class OrderBy(
            private val id: String
        ) {
            ASC("asc"),
            DESC("desc");

            /**
             * Returns the lowercase string carried by the constant, asc or desc.
             */
            fun getId(): String {
                return this.id
            }
        }
    }

    /**
     * lt and gt are nullable, so either bound of the range can be left open.
     */
    class MustRangeQuery constructor(
        val key: String,
        val lt: String?,
        val gt: String?,
        val time_zone: String?
    ) : Query

    open class KeyValueFilter<V> constructor(
        val op: String,
        val key: String,
        val value: V
    ) : Filter

    /**
     * The subclasses fix op to and or to or.
     */
    class AndKeyValueFilter<V> constructor(key: String, value: V) :
        KeyValueFilter<V>("and", key, value)

    class OrKeyValueFilter<V> constructor(key: String, value: V) :
        KeyValueFilter<V>("or", key, value)
}
