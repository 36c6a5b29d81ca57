package jp.co.syvovio.movieplayer.data.util

/**
 * Query string helpers.
 */
object QueryParamsUtils {

    /**
     * Drops the parameters with the given keys from a query such as "a=1&b=2", keeping the order
     * of the rest.
     */
    fun removeKeys(query: String, keys: Array<String>): String =
        query.split('&')
            .filter { it.isNotEmpty() && it.substringBefore('=') !in keys }
            .joinToString("&")
}
