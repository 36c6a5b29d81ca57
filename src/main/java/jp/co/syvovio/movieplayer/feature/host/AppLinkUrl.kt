/*
 * Checks whether an incoming URI is an in-app link and converts it into an AppLink holding an
 * episode type scheme, a content ID and a start position. parse first rejects the URI on scheme or
 * host. It then derives each field from the path segments and the p query parameter through the
 * helper functions below.
 */
package jp.co.syvovio.movieplayer.feature.host

import android.net.Uri

import jp.co.syvovio.movieplayer.model.AppLink
import jp.co.syvovio.movieplayer.model.catalogs.content.EpisodeType

import timber.log.Timber

import kotlin.math.floor

/**
 * アプリ内リンクURL
 */
object AppLinkUrl {
    private const val SCHEME = "https"
    private const val HOST = "app.example"

    /**
     * The Boolean tells whether scheme and host matched; the AppLink is null when they did not, or
     * when the path has no segments. Example: /program/abc?p=30 gives PROGRAM, abc, 30.
     */
    fun parse(uri: Uri): Pair<Boolean, AppLink?> {
        Timber.d("[parse]")

        if (uri.scheme != SCHEME) {
            Timber.d("[parse]scheme: ${uri.scheme} != $SCHEME")
            return false to null
        }

        if (uri.host != HOST) {
            Timber.d("[parse]host: ${uri.host} != $HOST")
            return false to null
        }

        val pos = parsePos(uri)
        val contentID = getContentID(uri)
        val isProgram = isProgram(uri.pathSegments)
        Timber.d("[parse]AppLink: uri=$uri isProgram=$isProgram contentID=$contentID pos=$pos")
        return when (isProgram) {
            true -> {
               true to AppLink(EpisodeType.PROGRAM.scheme, contentID, pos)
            }
            false -> {
               true to AppLink(EpisodeType.EPISODE.scheme, contentID, pos)
            }
            else -> { true to null }
        }
    }

    /**
     * Program links carry the ID in the second segment (/program/abc gives abc; /program alone
     * gives null). Other links carry it in the first (/abc gives abc).
     */
    fun getContentID(uri: Uri): String? {
        return when (isProgram(uri.pathSegments)) {
            true -> {
                uri.pathSegments.getOrNull(1)
            }
            false -> {
                // isProgram returns false only when at least one segment exists, so index 0 is
                // present here.
                uri.pathSegments[0]
            }
            else -> null
        }
    }

    /**
     * Null means there are no path segments, so callers can tell an empty path apart from a
     * non-program one.
     */
    fun isProgram(pathSegments: List<String>): Boolean? {
        return when (pathSegments.size) {
            in 1..Int.MAX_VALUE -> {
                pathSegments[0] == "program"
            }
            else -> null
        }
    }

    /**
     * A missing p gives -1, while unparsable or negative values give 0, and fractions round down:
     * p=12.9 gives 12, and p=-3.5 floors to -4 and becomes 0.
     */
    fun parsePos(uri: Uri): Long {
        Timber.d("[parsePos]")
        return uri.getQueryParameter("p")
            ?.let { it.toDoubleOrNull()?.let { d -> floor(d).toLong() } ?: 0L }
            ?.let { if (it >= 0L) it else 0L } ?: -1L
    }
}
