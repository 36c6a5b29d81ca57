/*
 * Fetches a thumbnail WebVTT with a blocking OkHttp call and turns it into PlaybackThumbnailCue
 * values, and separately fills Glide's cache for each image. Both methods do their work only when
 * subscribed, and they block that thread, so the caller picks the scheduler. parseWebvtt first
 * collects raw cues in file order. It then groups them by resolved image URL and merges the tiles
 * of each URL into one cue.
 */
package jp.co.syvovio.movieplayer.data.source.thumbnail.service

import com.bumptech.glide.Glide

import io.reactivex.Completable
import io.reactivex.Observable

import java.io.IOException

import jp.co.syvovio.movieplayer.data.util.GlideDisposable
import jp.co.syvovio.movieplayer.model.PlaybackThumbnailCue

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

/**
 * Downloads the thumbnail WebVTT of a media and preloads its images.
 *
 * Each cue of the WebVTT names an image, either whole or one tile of a sprite
 * ("sprite.png#xywh=x,y,w,h", relative to the WebVTT). The tiles of one sprite become one cue
 * spanning them all, with the grid as its MultiPictureFormat (columns, rows, tile size, and the
 * first tile's duration as the interval), so one image serves the whole span.
 */
class ThumbnailDownloadService(
    private val okHttpClient: OkHttpClient
) {

    fun downloadWebvtt(url: String): Observable<List<PlaybackThumbnailCue>> {
        Timber.d("[downloadWebvtt]")
        return Observable.fromCallable {
            val request = Request.Builder().url(url).build()
            // use closes the response on both paths. A non-2xx status becomes an IOException,
            // emitted as the Observable's error. A missing body parses to an empty list.
            val text = okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code}: $url")
                }
                response.body?.string().orEmpty()
            }
            parseWebvtt(url.toHttpUrl(), text)
        }
    }

    fun preloadThumbnailByGlide(url: String, glideDisposable: GlideDisposable): Completable {
        Timber.d("[preloadThumbnailByGlide]")
        return Completable.fromCallable {
            // The load is registered before waiting, so the GlideDisposable can cancel a download
            // still in progress. get() blocks until the file is cached, and a failed load ends the
            // Completable with an error.
            val target = glideDisposable.add { context ->
                Glide.with(context).downloadOnly().load(url).submit()
            }
            target.get()
        }
    }

    private class Cue(val start: Long, val end: Long, val url: String, val xywh: List<Int>?)

    internal fun parseWebvtt(base: HttpUrl, text: String): List<PlaybackThumbnailCue> {
        val cues = mutableListOf<Cue>()
        /**
         * Trimming lets indented lines and CRLF endings match the timing pattern.
         */
        val lines = text.lines().map { it.trim() }
        var i = 0
        while (i < lines.size) {
            val match = TIMING.find(lines[i])
            // A timing line counts only if the next line is non-empty. That line is the image
            // reference, and both lines are consumed. Header lines, cue ids and blank lines go to
            // the else branch.
            if (match != null && i + 1 < lines.size && lines[i + 1].isNotEmpty()) {
                val target = lines[i + 1]
                val ref = target.substringBefore('#')
                // Anything other than four integers gives null, so "a.png#xywh=0,0,x,90" is
                // treated as a whole image.
                val xywh = target.substringAfter("#xywh=", "")
                    .takeIf { it.isNotEmpty() }
                    ?.split(',')
                    ?.mapNotNull { it.trim().toIntOrNull() }
                    ?.takeIf { it.size == 4 }
                val url = base.resolve(ref)?.toString() ?: ref
                cues.add(Cue(toMillis(match.groupValues[1]), toMillis(match.groupValues[2]), url, xywh))
                i += 2
            } else {
                i++
            }
        }
        /**
         * Grouping by resolved URL merges tiles listed apart. Whole-image cues with the same URL
         * stay separate.
         */
        return cues.groupBy { it.url }
            .flatMap { (url, group) ->
                val tiles = group.filter { it.xywh != null }
                val whole = group.filter { it.xywh == null }
                    .map { PlaybackThumbnailCue(it.start, it.end, it.url) }
                if (tiles.isEmpty()) {
                    whole
                } else {
                    // Tile size comes from the first tile in file order. With width 160 and tiles
                    // at x 0, 160 and 320, columns is 320 / 160 + 1 = 3.
                    val width = tiles[0].xywh!![2]
                    val height = tiles[0].xywh!![3]
                    val columns = tiles.maxOf { it.xywh!![0] } / width + 1
                    val rows = tiles.maxOf { it.xywh!![1] } / height + 1
                    // The earliest tile's length sets the interval: a tile running from 0 to 5000
                    // gives 5000 ms.
                    val first = tiles.minByOrNull { it.start }!!
                    whole + PlaybackThumbnailCue(
                        first.start,
                        tiles.maxOf { it.end },
                        url,
                        columns,
                        rows,
                        width,
                        height,
                        first.end - first.start
                    )
                }
            }
            .sorted()
    }

    /**
     * "01:02:03.500" gives (3600 + 120) * 1000 + 3500 = 3723500. "02:03.500" has no hours and
     * gives 123500.
     */
    private fun toMillis(time: String): Long {
        val parts = time.split(':')
        val seconds = parts.last().toDouble()
        val minutes = parts[parts.size - 2].toLong()
        val hours = if (parts.size > 2) parts[0].toLong() else 0L
        return ((hours * 3600 + minutes * 60) * 1000) + Math.round(seconds * 1000)
    }

    companion object {
        /**
         * Hours are optional. Cue settings after the end time are ignored.
         */
        private val TIMING = Regex("^((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})\\s+-->\\s+((?:\\d+:)?\\d{2}:\\d{2}\\.\\d{3})")
    }
}
