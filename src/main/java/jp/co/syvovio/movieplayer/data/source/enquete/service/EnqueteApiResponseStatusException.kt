/*
 * Raised for a non-200 reply, carrying the status code and the error entries.
 */
package jp.co.syvovio.movieplayer.data.source.enquete.service

open class EnqueteApiResponseStatusException(val statusCode: Int, val errors: List<Map<String, Any>>)
    : EnqueteApiResponseException("statusCode: $statusCode")
