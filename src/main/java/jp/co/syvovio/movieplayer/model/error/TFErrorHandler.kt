package jp.co.syvovio.movieplayer.model.error

import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps any throwable to the TFError the screens show.
 */
object TFErrorHandler {

    fun handle(t: Throwable): TFError {
        return when (t) {
            is TFError -> t
            is SocketTimeoutException -> TFNetworkTimeoutError(t)
            // The host name can't be looked up: there is no network.
            is UnknownHostException -> TFNetworkNoConnectionError(t)
            is IOException -> TFNetworkConnectError(t)
            is HttpException -> TFHttpError(t.code(), t.message(), t)
            else -> TFUnknownError(t)
        }
    }
}
