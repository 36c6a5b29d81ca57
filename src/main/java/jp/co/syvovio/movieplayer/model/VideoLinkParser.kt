/*
 * Parses an intent-style URI into a VideoLink. The string is split on semicolons and checked for a
 * fixed header and footer. Its middle key=value parts are collected into a map, from which scheme
 * and package are read. Any missing or unparsable piece logs a message and yields null.
 */
package jp.co.syvovio.movieplayer.model

import android.net.Uri
import kotlin.Pair
import timber.log.Timber

object VideoLinkParser {
    private const val HEADER = "intent://#Intent"
    private const val FOOTER = "end"

    fun parse(uri: Uri?): VideoLink? {
        uri ?: return null
        val uriString = uri.toString()
        // split returns at least one element even for an empty string, so list[0] and list[sz - 1]
        // are always valid indices.
        val list = uriString.split(';')
        var sz = list.size
        if (!list[0].equals(HEADER, ignoreCase = true)) {
            Timber.d("Header not match: ${list[0]}")
            return null
        }
        if (!list[sz - 1].equals(FOOTER, ignoreCase = true)) {
            Timber.d("Footer not match: ${list[sz - 1]}")
            return null
        }
        val map = HashMap<String, String>(sz)
        // Excludes header and footer so the loop covers indices 1 to size-2; with only those two
        // parts, the range 1..0 is empty.
        sz -= 2
        for (i in 1..sz) {
            val p = splitExp(list[i])
            // A repeated key keeps its last value.
            map[p.first] = p.second
        }

        val schemeUriString = map["scheme"] ?: run {
            Timber.w("scheme not found: $uriString")
            return null
        }
        val schemeUri = try {
            Uri.parse(schemeUriString)
        } catch (e: Exception) {
            Timber.w("scheme invalid: $schemeUriString")
            return null
        }

        val packageName = map["package"] ?: run {
            Timber.w("package not found: $uriString")
            return null
        }

        return VideoLink(schemeUri, packageName)
    }

    /**
     * Splits at the first '=', so "a=b=c" gives ("a", "b=c"); text without '=' becomes a key with
     * an empty value.
     */
    private fun splitExp(exp: String): Pair<String, String> {
        val n = exp.indexOf('=')
        return if (n >= 0) {
            Pair(exp.substring(0, n), exp.substring(n + 1))
        } else {
            Pair(exp, "")
        }
    }

}
