package jp.co.syvovio.movieplayer.data.source.common.error

import java.text.ParseException

import retrofit2.HttpException

/**
 * Maps an API failure to the app's error: an HTTP error status to the API's own error (read from
 * the error body), a failed response mapping to a parse error. Other failures pass unchanged.
 */
abstract class ErrorMapper {

    fun map(t: Throwable): Throwable {
        return when (t) {
            is HttpException -> {
                val response = t.response()
                val message = try {
                    response?.errorBody()?.string()
                } catch (e: Exception) {
                    null
                } ?: ""
                val url = response?.raw()?.request?.url?.toString()
                mapHttpExceptionExtra(t, t.code(), message, url)
            }
            is ParseException -> mapParseException(t)
            else -> t
        }
    }

    protected abstract fun mapHttpExceptionExtra(
        e: HttpException,
        code: Int,
        message: String,
        url: String?
    ): Exception

    protected abstract fun mapParseException(e: ParseException): Exception
}
