package jp.co.syvovio.movieplayer.data.source.catalogs.mapper.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.text.ParseException

import jp.co.syvovio.movieplayer.data.source.catalogs.entity.error.CatalogsApiError
import jp.co.syvovio.movieplayer.data.source.common.error.ErrorMapper
import jp.co.syvovio.movieplayer.model.error.TFApiError
import jp.co.syvovio.movieplayer.model.error.TFHttpError

import retrofit2.HttpException

/**
 * Catalogs API errors: an HTTP error becomes TFHttpError with the message of the error body
 * (CatalogsApiError), or the raw body when it is not one.
 */
class CatalogsApiErrorMapper(
    moshi: Moshi
) : ErrorMapper() {

    private val errorBodyMapper: JsonAdapter<CatalogsApiError> =
        moshi.adapter(CatalogsApiError::class.java)

    override fun mapHttpExceptionExtra(
        e: HttpException,
        code: Int,
        message: String,
        url: String?
    ): Exception {
        val errorBody = try {
            errorBodyMapper.fromJson(message)
        } catch (e: Exception) {
            null
        }
        return TFHttpError(code, errorBody?.error ?: message, e)
    }

    override fun mapParseException(e: ParseException): Exception {
        return TFApiError(e)
    }
}
