/*
 * Replaces each {name} placeholder in a URL with the map value for that name and leaves the text
 * outside the braces unchanged.
 */
package jp.co.syvovio.movieplayer.lib.uri

import timber.log.Timber
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Url生成用テンプレート処理
 */
object UrlTemplate {
    private val PATTERN = Pattern.compile("\\{([^{}]+)\\}", Pattern.CASE_INSENSITIVE)
    fun build(url: String, map: Map<String, Any>): String {
        val buffer = StringBuffer()
        val matcher = PATTERN.matcher(url)
        while (matcher.find()) {
            val key = requireNotNull(matcher.group(1))
            // A missing key becomes an empty string, so "a/{x}/b" with no x gives "a//b".
            val value: Any = map[key] ?: ""
            Timber.d("[build] AdRepository mapping key=$key value=$value")
            // quoteReplacement stops a "$" or "\" in a value being read as a group reference.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(value.toString()))
        }
        matcher.appendTail(buffer)
        return buffer.toString()
    }
}
