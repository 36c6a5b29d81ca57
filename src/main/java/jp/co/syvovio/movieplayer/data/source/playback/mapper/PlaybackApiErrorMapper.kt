/*
 * Converts playback API failures into TFPlaybackApiError exceptions for the ErrorMapper base. For
 * HTTP failures, the message string is parsed as the JSON error body with a Moshi adapter, and its
 * id, code, status and message are copied into the result. Parse exceptions are wrapped without
 * any of those fields.
 */
package jp.co.syvovio.movieplayer.data.source.playback.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.text.ParseException

import jp.co.syvovio.movieplayer.data.source.common.error.ErrorMapper
import jp.co.syvovio.movieplayer.data.source.playback.entity.PlaybackApiError
import jp.co.syvovio.movieplayer.model.error.TFPlaybackApiError

import retrofit2.HttpException

class PlaybackApiErrorMapper(
    moshi: Moshi
) : ErrorMapper() {

    private val errorBodyMapper: JsonAdapter<PlaybackApiError> =
        moshi.adapter(PlaybackApiError::class.java)

    override fun mapHttpExceptionExtra(
        e: HttpException,
        code: Int,
        message: String,
        url: String?
    ): Exception {
        // A thrown parse error or a null result both fall back to an empty error body, so the HTTP
        // exception is still wrapped, just with all-null fields.
        val errorBody = try {
            errorBodyMapper.fromJson(message)
        } catch (e: Exception) {
            null
        } ?: PlaybackApiError()

        return TFPlaybackApiError(
            e = e,
            id = errorBody.id,
            code = errorBody.code,
            status = errorBody.status,
            body = errorBody.message
        )
    }

    override fun mapParseException(e: ParseException): Exception {
        return TFPlaybackApiError(e)
    }
}
