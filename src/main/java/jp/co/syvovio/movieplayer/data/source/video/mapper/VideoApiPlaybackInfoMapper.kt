/*
 * Turns a raw playback-info JSON string into a PlaybackSource that keeps only https video sources
 * and adds caption and thumbnail tracks. The string is read twice: once as a JSONObject for the
 * player library's source parser, and once through the Moshi adapter for the id, name and text
 * tracks. Subtitle and thumbnail URLs go through getHttps, which picks an https URL or upgrades an
 * http one. A track with no usable URL gets an empty string.
 */
package jp.co.syvovio.movieplayer.data.source.video.mapper

import android.net.Uri

import com.squareup.moshi.JsonAdapter

import jp.co.syvovio.movieplayer.data.source.video.data.VideoApiPlaybackInfo
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRSource
import jp.melrovio.streaksplayer.util.STRSourceUtil

import org.json.JSONObject

import timber.log.Timber

/**
 * Because it implements a function type, an instance can be called directly, as mapper(json),
 * wherever a (String) -> PlaybackSource is expected.
 */
internal class VideoApiPlaybackInfoMapper(
        private val jsonAdapter: JsonAdapter<VideoApiPlaybackInfo>
) : (String) -> PlaybackSource {
    private val tag = "VideoApiPlaybackInfo"

    override operator fun invoke(src: String): PlaybackSource {
        Timber.d("[invoke]")
        // parseSources runs first, so malformed JSON throws from the JSONObject constructor before
        // Moshi parses anything.
        val sources = parseSources(src)
        // If the JSON is a literal null, fromJson returns null, and requireNotNull turns that into
        // an IllegalArgumentException.
        val playbackInfo = requireNotNull(jsonAdapter.fromJson(src))
        return PlaybackSource(
                "${playbackInfo.id}",
                "${playbackInfo.id}",
                playbackInfo.name,
                STRMedia(sources),
                emptyList(),
                emptyMap(),
                parseSubtitles(playbackInfo),
                parseThumbnails(playbackInfo)
        )
    }

    /**
     * Null or blank strings, and any exception thrown while parsing, count as not https; the
     * scheme comparison is exact, so "HTTPS" fails.
     */
    private fun isHttps(url: String?): Boolean =
            !url.isNullOrBlank() && try {
                Uri.parse(url).scheme == "https"
            } catch (e: Exception) {
                false
            }

    // Prefers an https entry; otherwise upgrades the first http entry to https.
    private fun <T, R> getHttps(
            list: List<T>?,
            url: (T) -> String?,
            default: (T, String) -> R): R? {
        Timber.d("[getHttps]")
        return if (!list.isNullOrEmpty()) {
            // Each entry becomes a parsed Uri, or null when its URL is missing, blank or
            // unparsable, so the indexes stay aligned with list.
            val uris = list.map {
                val url = url(it) ?: ""
                if (url.isBlank()) {
                    null
                } else {
                    try {
                        Uri.parse(url)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            Pair(uris.indexOfFirst { it?.scheme == "https" }, uris.indexOfFirst { it?.scheme == "http" }).let {
                when {
                    it.first >= 0 -> {
                        default(list[it.first], requireNotNull(uris[it.first]).toString())
                    }
                    it.second >= 0 -> {
                        // buildUpon keeps the host, path and query and swaps only the scheme.
                        default(list[it.second], requireNotNull(uris[it.second]).buildUpon().scheme("https").build().toString())
                    }
                    else -> {
                        // No entry had an http or https scheme, so the callers fall back to an
                        // empty URL.
                        null
                    }
                }
            }
        } else {
            null
        }
    }

    private fun parseSources(src: String): ArrayList<STRSource> {
        Timber.d("[parseSources]")
        val sources = STRSourceUtil.parse(JSONObject(src))
        // Sources whose videoUrl is not https are dropped, so the media can end up with an empty
        // source list.
        return ArrayList(sources.filter { isHttps(it.videoUrl) })
    }

    private fun parseSubtitles(src: VideoApiPlaybackInfo): List<PlaybackSource.Subtitle> {
        Timber.d("[parseSubtitles]")
        // The filter keeps only caption tracks that have both an id and a language, so the
        // throwing elvis branches below are not reached.
        return src.textTracks?.filter { it.id != null && it.kind == "captions" && it.srcLang != null }?.map {
            PlaybackSource.Subtitle(
                    it.id ?: throw IllegalArgumentException("Required value was null."),
                    getHttps(it.sources, { it.src }) { _, url -> url }
                            ?: "",
                    it.srcLang ?: throw IllegalArgumentException("Required value was null."),
                    it.label ?: "",
                    ""
            )
        } ?: emptyList()
    }

    private fun parseThumbnails(src: VideoApiPlaybackInfo): List<PlaybackSource.Thumbnail> {
        Timber.d("[parseThumbnails]")
        // Thumbnail tracks are matched by kind "metadata" and label "thumbnails"; the id is not
        // filtered here, so a track without an id throws.
        return src.textTracks?.filter { it.kind == "metadata" && it.label == "thumbnails" }?.map {
            PlaybackSource.Thumbnail(
                    it.id ?: throw IllegalArgumentException("Required value was null."),
                    getHttps(it.sources, { it.src }) { _, url -> url }
                            ?: "",
                    ""
            )
        } ?: emptyList()
    }
}
