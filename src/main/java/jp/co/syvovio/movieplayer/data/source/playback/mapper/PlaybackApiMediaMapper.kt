/*
 * Converts a playback API media response string into a PlaybackSource. map decodes the string with
 * a Moshi adapter to get the typed fields. The player sources come from passing the same string,
 * as a JSONObject, to STRSourceUtil and wrapping the result in an STRMedia. Ads, ad fields,
 * subtitles and thumbnails each go through private helpers that drop incomplete entries. In ad
 * fields, whole-number doubles become Longs and nested maps are removed. Field checks and error
 * creation go through the AbsApiResponseMapper base.
 */
package jp.co.syvovio.movieplayer.data.source.playback.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import jp.co.syvovio.movieplayer.data.source.common.mapper.AbsApiResponseMapper
import jp.co.syvovio.movieplayer.data.source.playback.entity.PlaybackApiMediaResponse
import jp.co.syvovio.movieplayer.model.PlaybackSource
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.util.STRSourceUtil

import org.json.JSONObject

import timber.log.Timber

class PlaybackApiMediaMapper(
    moshi: Moshi
) : AbsApiResponseMapper("PlaybackApiMedia") {

    /**
     * The adapter is built once per mapper and reused on every map call.
     */
    private val responseAdapter: JsonAdapter<PlaybackApiMediaResponse> =
        moshi.adapter(PlaybackApiMediaResponse::class.java)

    fun map(response: String): PlaybackSource {
        Timber.d("[map]")
        // When the adapter returns null, the error built by the base class's error helper is
        // thrown.
        val responseObj = responseAdapter.fromJson(response)
            ?: throw error("response", "invalid")

        // Ads without a type or src are dropped first, then any whose src fails isHttps. A missing
        // ads or tracks list gives an empty list. The one tracks list feeds both subtitles and
        // thumbnails.
        return PlaybackSource(
            id = required("id", responseObj.id),
            refId = required("ref_id", responseObj.ref_id),
            name = required("name", responseObj.name),
            source = mapSource(response, responseObj),
            ads = responseObj.ads
                ?.mapNotNull { mapAd(it) }
                ?.filter { isHttps(it.src) }
                .orEmpty(),
            adFields = mapAdFields(responseObj.ad_fields),
            subtitles = responseObj.tracks?.let { mapSubtitles(it) }.orEmpty(),
            thumbnails = responseObj.tracks
                ?.mapNotNull { mapThumbnail(it) }
                .orEmpty()
        )
    }

    private fun mapSource(
        response: String,
        mediasResponse: PlaybackApiMediaResponse
    ): STRMedia {
        Timber.d("[mapSource]")
        // The player library parses the sources from the raw response JSON.
        val responseJson = JSONObject(response)
        val vendorSources = STRSourceUtil.parse(responseJson)
        // id and project_id come from the typed response, while sources come from the raw JSON.
        return STRMedia.Builder().run {
            id(mediasResponse.id)
            projectId(mediasResponse.project_id)
            sources(ArrayList(vendorSources))

            build()
        }
    }

    private fun mapAd(src: PlaybackApiMediaResponse.Ad): PlaybackSource.Ad? {
        Timber.d("[mapAd]")
        val type = optional("ad.type", src.type)
        val advSrc = optional("ad.src", src.src)
        val timeOffset = optional("ad.time_offset", src.time_offset)

        // The time offset may be null, but type and src must be non-blank. For example, a src of "
        // " returns null here, and map then drops the ad.
        return if (type.isNullOrBlank() || advSrc.isNullOrBlank()) {
            null
        } else {
            PlaybackSource.Ad(type, advSrc, timeOffset)
        }
    }

    private fun mapAdFields(obj: Any?): Map<String, Any> {
        Timber.d("[mapAdFields]")
        // Anything that is not a Map, including null, gives an empty map. The cast is unchecked,
        // so keys are assumed to be strings.
        val map = obj as? Map<String, Any?> ?: return emptyMap()
        return fixMap(map)
    }

    private fun fixMap(map: Map<String, Any?>): Map<String, Any> {
        Timber.d("[fixMap]")
        // Entries whose fixed value is null are skipped, which removes both null values and nested
        // maps. For example, {"a":1.0,"b":null,"c":{}} becomes {"a":1L}.
        return HashMap<String, Any>(map.size).apply {
            map.entries
                .mapNotNull { e -> fixValue(e.value)?.let { e.key to it } }
                .forEach { this[it.first] = it.second }
        }
    }

    private fun fixValue(value: Any?): Any? {
        Timber.d("[fixValue]")
        return when {
            // Only top-level doubles are converted. Lists and strings pass through unchanged, so
            // doubles inside a list stay Double.
            value is Double -> doubleToLong(value)
            value is Map<*, *> -> null // Nested maps are dropped.
            else -> value
        }
    }

    /**
     * Moshi interprets all numbers as Double,
     * so convert them to Long if they are integers.
     */
    private fun doubleToLong(value: Double): Any {
        Timber.d("[doubleToLong]")
        // The Double is kept when it is NaN, infinite, beyond Long's range, or has a fractional
        // part (floor differs from ceil). For example, 3.0 becomes 3L, while 2.5 stays 2.5.
        return if (value.isNaN()
            || value.isInfinite()
            || value > Long.MAX_VALUE
            || value < Long.MIN_VALUE
            || Math.floor(value) != Math.ceil(value)
        ) {
            value
        } else {
            value.toLong()
        }
    }

    private fun mapSubtitles(api: List<PlaybackApiMediaResponse.Track>): List<PlaybackSource.Subtitle> {
        Timber.d("[mapSubtitles]")
        // In the result, all subtitles come before all captions whatever their order in tracks.
        // Tracks of any other kind are ignored.
        val subtitles = api
            .filter { it.kind == "subtitles" }
            .mapNotNull { mapSubtitle(it) }
        val captions = api
            .filter { it.kind == "captions" }
            .mapNotNull { mapSubtitle(it) }
        return subtitles + captions
    }

    /**
     * Returns null when any of the five fields is missing, so mapNotNull skips incomplete tracks.
     */
    private fun mapSubtitle(api: PlaybackApiMediaResponse.Track): PlaybackSource.Subtitle? {
        Timber.d("[mapSubtitle]")
        return PlaybackSource.Subtitle(
            id = api.id ?: return null,
            src = api.src ?: return null,
            srcLang = api.srclang ?: return null,
            label = api.label ?: return null,
            type = api.type ?: return null
        )
    }

    private fun mapThumbnail(api: PlaybackApiMediaResponse.Track): PlaybackSource.Thumbnail? {
        Timber.d("[mapThumbnail]")
        // Only thumbnail tracks qualify, and one missing its id, src or type is dropped.
        if (api.kind != "thumbnails") {
            return null
        }
        return PlaybackSource.Thumbnail(
            id = api.id ?: return null,
            src = api.src ?: return null,
            type = api.type ?: return null
        )
    }

}
