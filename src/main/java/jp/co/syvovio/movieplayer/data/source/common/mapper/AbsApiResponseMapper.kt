package jp.co.syvovio.movieplayer.data.source.common.mapper

import android.net.Uri

import java.text.ParseException

/**
 * Base of the API response mappers: checks of required and optional fields. A missing required
 * field fails the mapping with a ParseException naming the response and the field.
 */
abstract class AbsApiResponseMapper(private val tag: String) {

    protected fun error(name: String, reason: String): ParseException =
        ParseException("$tag: $name: $reason", 0)

    protected fun <T> required(name: String, value: T?): T =
        value ?: throw error(name, "required")

    protected fun <K, V> requiredNotEmpty(name: String, value: Map<K, V>?): Map<K, V> =
        value?.takeIf { it.isNotEmpty() } ?: throw error(name, "required not empty")

    protected fun <T> optional(@Suppress("UNUSED_PARAMETER") name: String, value: T?): T? = value

    protected fun isHttps(url: String?): Boolean =
        !url.isNullOrBlank() && try {
            Uri.parse(url).scheme == "https"
        } catch (e: Exception) {
            false
        }
}
