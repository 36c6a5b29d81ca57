/*
 * Carries a structured error description where every field may be missing; region is typed Any? so
 * it keeps whatever JSON value type arrives.
 */
package jp.co.syvovio.movieplayer.data.source.catalogs.entity.error

data class Error(
        val code: String?,
        val extendedRequestId: String?,
        val message: String?,
        val region: Any?,
        val requestId: String?,
        val retryDelay: Double?,
        val retryable: Boolean?,
        val statusCode: Int?,
        val time: String?
)
